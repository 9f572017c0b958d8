/*
 * Paints an optional image at the component's top-left corner, with its transparent pixels filled
 * by a background colour; a null image paints nothing beyond the default component painting.
 */
package net.calvimex.david.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * Swing Canvas class which supports an image and a background colour
 */
public class SwingImageCanvas extends JComponent {
    private Image image = null;
    private Color backgroundColour = Color.white;

    // Constructor
    public SwingImageCanvas(Image image, Color backgroundColour) {
        setImage(image);
        // Going through the setter applies its null check, so the constructor also rejects a null
        // colour.
        setBackgroundColour(backgroundColour);
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (image != null)
            g.drawImage(image, 0, 0, backgroundColour, this);
    }

    // Setters
    public void setImage(Image image) {
        this.image = image;
    }

    public void setBackgroundColour(Color colour) {
        // Keeping the colour non-null means drawImage always receives a real fill colour.
        if (colour == null)
            throw new IllegalArgumentException("Argument cannot be null");

        backgroundColour = colour;
    }

    // Getters
    public Image getImage() {
        return image;
    }

    public Color getBackgroundColour() {
        return backgroundColour;
    }
}
