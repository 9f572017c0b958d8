package net.calvimex.david.gui;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A Swing GUI class
 */
public class SwingFacade {

    /**
     * A null URL falls back to a text button. The cast on null picks the ImageIcon overload rather
     * than recursing into this one.
     */
    public static JButton makeToolbarButton(String altText, String tooltip, URL imageURL, ActionListener callBack) {
        /* If we have an image of the button, make an imagebutton */
        if(imageURL != null) {
            /* Don't set buttonlabel - imagelabel will be sufficient */
            return makeToolbarButton(altText, tooltip, new ImageIcon(imageURL, altText), callBack);            
        }
        /* Without an image, fall back to a text button */
       return makeToolbarButton(altText, tooltip, (ImageIcon)null, callBack);
    }
    
    public static JButton makeToolbarButton(String altText, String tooltip, ImageIcon imageIcon, ActionListener callBack) {
        /* Create and return the object */
        JButton button = new JButton();
        
        /* Check to see if we have an image for our button */
        if(imageIcon != null) {
            // A button with an icon has no text, so altText appears only as the icon's
            // description.
            button.setIcon(imageIcon);
        } else {
            /* We appear to have no picture - use the text label */
            button.setText(altText);
        }
        
        /* Set the tooltip */
        button.setToolTipText(tooltip);
        
        /* Add the callback for this button  */
        button.addActionListener(callBack);
        
        return button;
    }
    
    /**
     * Provide a helper function to centre a window on the screen
     * nicely
     */
    public static void centreWindow(final Window w) {
        // Centre the window on the user's screen nicely
        w.setLocationRelativeTo(null);
    }
}
