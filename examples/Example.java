// Example: a window built with the library. After `mvn -B compile`, run
//   java -cp target/classes examples/Example.java [image-file]
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.calvimex.david.graphics.TextMetrics;
import net.calvimex.david.gui.SwingFacade;
import net.calvimex.david.gui.SwingImageCanvas;

public class Example {
    public static void main(String[] args) throws Exception {
        // The optional first argument becomes a file URL. With no argument the URL stays null, and
        // the Image button then gets a text label instead of an icon, as SwingFacadeTest checks.
        URL imageURL = args.length > 0 ? new File(args[0]).toURI().toURL() : null;
        // Swing components must be built on the event dispatch thread, so the window is created
        // there rather than on the main thread.
        SwingUtilities.invokeLater(() -> show(imageURL));
    }

    static void show(URL imageURL) {
        /* An oval image, transparent in its corners, with a line of text centred on it */
        String text = "Hello from TextMetrics";
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 24);
        Dimension size = TextMetrics.getSize(font, text);
        // The image is 60 pixels wider than the text and three times its height, so the text fits
        // inside the oval with room to spare; for a 250 by 28 text it would be 310 by 84.
        // TYPE_INT_ARGB keeps an alpha channel, so the corners outside the oval stay transparent.
        BufferedImage image = new BufferedImage(size.width + 60, size.height * 3, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillOval(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(font);
        // With XY_IS_CENTRE the point is the centre of the text, so passing half the image size
        // centres the text on the oval.
        TextMetrics.drawString(g, text, image.getWidth() / 2, image.getHeight() / 2, TextMetrics.XY_IS_CENTRE);
        g.dispose();

        // The white background shows through the transparent corners of the image.
        SwingImageCanvas canvas = new SwingImageCanvas(image, Color.WHITE);
        // Matching the preferred size to the image lets pack() size the window to fit it.
        canvas.setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));

        JToolBar toolbar = new JToolBar();
        toolbar.add(SwingFacade.makeToolbarButton("Image", "A button from the image argument", imageURL,
                e -> System.out.println("Image button clicked")));
        // The cast chooses the ImageIcon overload, since a bare null would be ambiguous between
        // the URL and ImageIcon versions.
        toolbar.add(SwingFacade.makeToolbarButton("Colour", "Change the background colour", (ImageIcon) null, e -> {
            // The colour toggles between white and cyan, and any colour other than white switches
            // to white. repaint() is needed for the change to appear.
            canvas.setBackgroundColour(Color.WHITE.equals(canvas.getBackgroundColour()) ? Color.CYAN : Color.WHITE);
            canvas.repaint();
        }));

        JFrame frame = new JFrame("Example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(toolbar, BorderLayout.NORTH);
        frame.add(canvas, BorderLayout.CENTER);
        // pack() runs before centreWindow so the frame already has its final size when it is
        // centred.
        frame.pack();
        SwingFacade.centreWindow(frame);
        frame.setVisible(true);
    }
}
