/*
 * Checks that TextMetrics measures and draws text consistently with Font.getStringBounds under its
 * shared renderContext. Sizes are compared with those bounds truncated to int, and transformed
 * sizes with the box around the scaled or rotated bounds. Drawing is checked pixel by pixel: text
 * placed at an anchor point with flags must give the same image as plain drawString from the
 * top-left corner (10, 10), with and without a scaled Graphics.
 */
package net.calvimex.david.graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;

public class TextMetricsTest {
    private static final Font FONT = new Font(Font.SERIF, Font.PLAIN, 20);
    private static final String TEXT = "Hello, world";

    @Test
    public void measuresTheStringBoundsTruncated() {
        Rectangle2D bounds = FONT.getStringBounds(TEXT, TextMetrics.renderContext);
        // The (int) cast truncates rather than rounds, so a width of 103.6 is expected as 103.
        int width = (int) bounds.getWidth();
        int height = (int) bounds.getHeight();
        assertEquals(new Dimension(width, height), TextMetrics.getSize(FONT, TEXT));
        assertEquals(width, TextMetrics.getWidth(FONT, TEXT));
        assertEquals(height, TextMetrics.getHeight(FONT, TEXT));
        assertEquals(0, TextMetrics.getWidth(FONT, ""));
        // Empty text measures zero wide, but null text throws instead of measuring as zero.
        assertThrows(NullPointerException.class, () -> TextMetrics.getSize(FONT, null));
    }

    @Test
    public void measuresTheBoxOfTheTransformedBounds() {
        Rectangle2D bounds = FONT.getStringBounds(TEXT, TextMetrics.renderContext);
        // Scaling by 2 and 3 multiplies the bounds before truncation, so a width of 103.6 is
        // expected as 207, not 206.
        assertEquals((int) (bounds.getWidth() * 2), TextMetrics.getWidth(FONT, TEXT, AffineTransform.getScaleInstance(2, 3)));
        assertEquals((int) (bounds.getHeight() * 3), TextMetrics.getHeight(FONT, TEXT, AffineTransform.getScaleInstance(2, 3)));
        AffineTransform quarterTurn = AffineTransform.getQuadrantRotateInstance(1);
        // A quarter turn swaps the width and the height of the box.
        assertEquals(new Dimension((int) bounds.getHeight(), (int) bounds.getWidth()), TextMetrics.getSize(FONT, TEXT, quarterTurn));
    }

    @Test
    public void drawsWhereTheFlagsSay() {
        int w = TextMetrics.getWidth(FONT, TEXT);
        int h = TextMetrics.getHeight(FONT, TEXT);
        assertDrawnAt(TextMetrics.XY_IS_TOPLEFT, 10, 10, 1);
        assertDrawnAt(TextMetrics.X_IS_RIGHT, 10 + w, 10, 1);
        // Integer halving is expected here, so an odd width of 103 moves the centre 51 pixels
        // right.
        assertDrawnAt(TextMetrics.XY_IS_CENTRE, 10 + w / 2, 10 + h / 2, 1);
        assertDrawnAt(TextMetrics.XY_IS_BOTTOMRIGHT, 10 + w, 10 + h, 1);
        // When both X flags are set, the centre flag is expected to win.
        assertDrawnAt(TextMetrics.X_IS_RIGHT | TextMetrics.X_IS_CENTRE, 10 + w / 2, 10, 1);
        // Under a scaled transform, as on a high-density display, x and y are still user space
        assertDrawnAt(TextMetrics.XY_IS_BOTTOMRIGHT, 10 + w, 10 + h, 2);
    }

    /* Text drawn at (x, y) with the flags must match text drawn from the top left (10, 10) */
    private static void assertDrawnAt(int flags, int x, int y, double scale) {
        // The reference drawString takes a baseline, assumed here to lie three quarters of the
        // text height below the top; with a height of 28 that is y = 31.
        int baseline = 10 + TextMetrics.getHeight(FONT, TEXT) * 3 / 4;
        int[] expected = paint(g -> g.drawString(TEXT, 10, baseline), scale);
        // This guards against a pass where nothing is drawn, since the reference must differ from
        // a blank image.
        assertFalse(Arrays.equals(paint(g -> { }, scale), expected));
        assertArrayEquals(expected, paint(g -> TextMetrics.drawString(
                g, TEXT, x, y, flags), scale));
    }

    private static int[] paint(Consumer<Graphics> painter, double scale) {
        BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Scale is applied before painting, so the flag coordinates stay in user space while the
        // pixels grow.
        g.scale(scale, scale);
        g.setFont(FONT);
        painter.accept(g);
        g.dispose();
        // Pixels come back row by row, with a scanline stride equal to the 300-pixel width.
        return image.getRGB(0, 0, 300, 120, null, 0, 300);
    }
}
