/*
 * Tests that SwingImageCanvas paints its image over its background colour, and that it rejects a
 * null colour both in setBackgroundColour and in the constructor.
 */
package net.calvimex.david.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class SwingImageCanvasTest {
    @Test
    public void paintsTheImageOverTheBackgroundColour() {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        // Pixel (1, 0) is left at 0, which is fully transparent.
        image.setRGB(0, 0, 0xFFFF0000); // opaque red beside a transparent pixel
        SwingImageCanvas canvas = new SwingImageCanvas(image, Color.BLUE);
        canvas.setSize(2, 1);
        BufferedImage screen = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.createGraphics();
        // paint is called on an offscreen Graphics, so no visible window is needed.
        canvas.paint(g);
        g.dispose();
        assertEquals(Color.RED.getRGB(), screen.getRGB(0, 0));
        // The transparent pixel shows the blue background.
        assertEquals(Color.BLUE.getRGB(), screen.getRGB(1, 0));
    }

    @Test
    public void refusesANullColour() {
        // A null image is accepted when the colour is valid.
        SwingImageCanvas canvas = new SwingImageCanvas(null, Color.RED);
        assertThrows(IllegalArgumentException.class, () -> canvas.setBackgroundColour(null));
        // The failed call leaves the earlier colour in place.
        assertEquals(Color.RED, canvas.getBackgroundColour());
        assertThrows(IllegalArgumentException.class, () -> new SwingImageCanvas(null, null));
    }
}
