/*
 * Tests SwingFacade's toolbar buttons, built from an image URL, an existing icon or no image, and
 * its centring of a window on the screen. Each button test reads back the icon, text and tooltip,
 * then clicks and counts through the clicks field, which starts at zero for every test because
 * JUnit creates a new instance per test method.
 */
package net.calvimex.david.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SwingFacadeTest {
    /**
     * The folder is new for each test and is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AtomicInteger clicks = new AtomicInteger();

    @Test
    public void makesAnIconButtonFromAnImageUrl() throws Exception {
        File file = folder.newFile("open.png");
        // A real 16 by 12 PNG is written so the URL points to an image that loads.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_ARGB), "png", file);
        JButton button = SwingFacade.makeToolbarButton("Open", "Open a file", file.toURI().toURL(), e -> clicks.incrementAndGet());
        ImageIcon icon = (ImageIcon) button.getIcon();
        // When the image loads, the name becomes the icon description and the button shows no
        // text.
        assertEquals("Open", icon.getDescription());
        assertEquals(16, icon.getIconWidth());
        assertEquals("", button.getText());
        assertEquals("Open a file", button.getToolTipText());
        button.doClick();
        assertEquals(1, clicks.get());

        // The same icon instance is reused, and a null listener is accepted.
        assertSame(icon, SwingFacade.makeToolbarButton("Open", "Open a file", icon, null).getIcon());
    }

    @Test
    public void makesATextButtonWithoutAnImage() {
        JButton fromUrl = SwingFacade.makeToolbarButton("Save", "Save the file", (URL) null, e -> clicks.incrementAndGet());
        JButton fromIcon = SwingFacade.makeToolbarButton("Save", "Save the file", (ImageIcon) null, e -> clicks.incrementAndGet());
        for (JButton button : new JButton[] {fromUrl, fromIcon}) {
            assertNull(button.getIcon());
            assertEquals("Save", button.getText());
            assertEquals("Save the file", button.getToolTipText());
            button.doClick();
        }
        // Each of the two buttons ran its listener exactly once.
        assertEquals(2, clicks.get());
    }

    @Test
    public void centresTheWindowOnTheScreen() {
        JFrame frame = new JFrame();
        try {
            frame.setSize(200, 100);
            SwingFacade.centreWindow(frame);
            Rectangle screen = frame.getGraphicsConfiguration().getBounds();
            // The window's origin is the screen origin plus half the spare space; on a
            // 1920-pixel-wide screen that is (1920 - 200) / 2 = 860.
            assertEquals(screen.x + (screen.width - 200) / 2, frame.getX());
            assertEquals(screen.y + (screen.height - 100) / 2, frame.getY());
        } finally {
            // Disposing in finally releases the native window even when an assertion fails.
            frame.dispose();
        }
    }
}
