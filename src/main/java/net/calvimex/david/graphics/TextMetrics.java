package net.calvimex.david.graphics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class TextMetrics {
    // Justification flags for drawString: combine at most one X and one Y flag.
    /**
     * The X flags use bits 0 and 1 and the Y flags use bits 2 and 3, so one of each can be ORed
     * together. LEFT and TOP are zero and are the default when no bit is set.
     */
    public static final int X_IS_LEFT = 0;    // x specifies the left hand side
    public static final int X_IS_RIGHT = 1;   // x specifies the right hand side
    public static final int X_IS_CENTRE = 2;  // x specifies middle of the string
    public static final int Y_IS_TOP = 0;    // y specifies top of the string
    public static final int Y_IS_BOTTOM = 4; // y specifies bottom of the string
    public static final int Y_IS_CENTRE = 8; // y specifies the middle of the string

    // Common aliases
    public static final int XY_IS_TOPLEFT = X_IS_LEFT | Y_IS_TOP;
    public static final int XY_IS_CENTRE = X_IS_CENTRE | Y_IS_CENTRE;
    public static final int XY_IS_BOTTOMRIGHT = X_IS_RIGHT | Y_IS_BOTTOM;

    // All calculations involving text metrics must be done within this render context
    protected static FontRenderContext renderContext = new FontRenderContext(null, true, true);

    // Prevent instantiation
    private TextMetrics() {
    }

    public static int getWidth(Font font, String text) {
        return (int) getSize(font, text).getWidth();
    }

    public static int getWidth(Font font, String text, AffineTransform transform) {
        return (int) getSize(font, text, transform).getWidth();
    }

    public static int getHeight(Font font, String text) {
        return (int) getSize(font, text).getHeight();
    }

    public static int getHeight(Font font, String text, AffineTransform transform) {
        return (int) getSize(font, text, transform).getHeight();
    }

    /**
     * Returns a Dimension representing the size of a string if it were
     * printed in a given font.
     * @param font
     * @param text
     */
    public static Dimension getSize(Font font, String text) {
        // Every measurement uses the shared renderContext, so sizes stay consistent whatever the
        // drawing context is. An empty string measures zero wide, and a null string throws.
        Rectangle2D bounds = font.getStringBounds(text, 0, text.length(), renderContext);

        // The casts truncate, so a width of 12.9 becomes 12. The other getters truncate once more.
        return new Dimension((int) bounds.getWidth(), (int) bounds.getHeight());
    }

    /**
     * Returns a Dimension representing the size of a string if it were
     * modified by a given affine transform.
     * @param font
     * @param text
     * @param tx
     */
    public static Dimension getSize(Font font, String text, AffineTransform tx) {
        Rectangle2D bounds = font.getStringBounds(text, 0, text.length(), renderContext);
        // The result is the axis-aligned box around the transformed bounds. A rotation therefore
        // enlarges it rather than turning it, and a scale resizes it.
        bounds = tx.createTransformedShape(bounds).getBounds2D();

        return new Dimension((int) bounds.getWidth(), (int) bounds.getHeight());
    }

    /**
     * Draws a string at an optional offset
     * @param g The graphics context to paint to
     * @param text The string to be printed
     * @param x The x offset
     * @param y The y offset
     * @param flags A bitmask controlling the justification of the text
     */
    public static void drawString(Graphics g, String text, int x, int y, int flags) {
        int offsetX = x;
        int offsetY = y;

        Font font = g.getFont();

        // x and y are in user space, where the text is laid out before any transform of a
        // Graphics2D scales it, so the string is measured untransformed.
        int strWidth = getWidth(font, text);
        int strHeight = getHeight(font, text);

        /* This algorithm sets the coordinates for drawing the string dependent
         * on the required justification of text. We make use of the string bounds
         * to correctly align the string as we'd like it.
         */
        if ((flags & X_IS_RIGHT) != 0)
            offsetX = x - strWidth;

        // X_IS_CENTRE is tested after X_IS_RIGHT, so if both are set, centring wins. Y_IS_CENTRE
        // likewise overrides Y_IS_BOTTOM below. With a 50 pixel wide string at x = 100, the right
        // flag gives 50 and centring gives 75.
        if ((flags & X_IS_CENTRE) != 0)
            offsetX = x - (strWidth / 2);

        if ((flags & Y_IS_BOTTOM) != 0)
            offsetY = y - strHeight;

        if ((flags & Y_IS_CENTRE) != 0)
            offsetY = y - (strHeight / 2);

        // Java draws text from its baseline, so three quarters of the height is added to move from
        // the top of the box down to an assumed baseline. A 20 pixel high string asked for at y =
        // 10 is drawn with its baseline at 25.
        g.drawString(text, offsetX, (offsetY + ((strHeight * 3) / 4)));
    }
}
