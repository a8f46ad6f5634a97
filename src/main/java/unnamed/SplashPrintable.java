package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

public class SplashPrintable implements Printable {
    private final SplashScreen splash;

    public SplashPrintable(SplashScreen splash, int pageIndex) {
        this.splash = splash;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        int pageNumber = PrintController.splashCounter;
        Graphics2D g2 = (Graphics2D) g;

        // Turn on anti-aliasing
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Clear the "page" and set the text color
        g2.setColor(Color.white);
        g2.fillRect(0, 0, (int) pageFormat.getWidth(), (int) pageFormat.getHeight());
        g2.setColor(Color.black);
        
        int width = (int) pageFormat.getWidth();
        int height = (int) pageFormat.getHeight();
        Image image = SplashScreen.loadImage(splash, decode(""));
        
        // Draw the image if it was found
        if (image != null) {
            g2.drawImage(image, (width - image.getWidth(null)) / 2, height / 2 - image.getHeight(null) + 10, null);
        }
        
        // Draw two centered lines in the first font
        g2.setFont(SplashScreen.titleFont);
        FontMetrics fm = g2.getFontMetrics(SplashScreen.titleFont);
        String tmpText = decode("");
        g2.drawString(tmpText, (width - fm.stringWidth(tmpText)) / 2, (height / 2) + 25);
        tmpText = decode("");
        g2.drawString(tmpText, (width - fm.stringWidth(tmpText)) / 2, (height / 2) + 42);
        
        // Draw two centered lines in the second font
        g2.setFont(SplashScreen.subtitleFont);
        fm = g2.getFontMetrics(SplashScreen.subtitleFont);
        tmpText = decode("");
        g2.drawString(tmpText, (width - fm.stringWidth(tmpText)) / 2, (height / 2) + 66);
        tmpText = decode("");
        g2.drawString(tmpText, (width - fm.stringWidth(tmpText)) / 2, (height / 2) + 81);
        
        // Advance the shared counter when enabled
        if (ReportPrinter.splashEnabled) {
            PrintController.splashCounter = ++pageNumber;
        }
        
        // Let the calling method know the page exists
        return Printable.PAGE_EXISTS;
    }
    
    /**
     * Decodes a string using a simple character-XOR decryption.
     */
    private static String decode(String s) {
        char[] arr = s.toCharArray();
        int len = arr.length;
        
        for (int i=0; i<len; i++) {
            char k;
            switch (i%5) {
            case 0:
                k = 0x7C;
                break;
            case 1:
                k = 0x0A;
                break;
            case 2:
                k = 0x6F;
                break;
            case 3:
                k = 0x7D;
                break;
            default:
                k = 0x6A;
            }
            
            arr[i] = (char)(arr[i] ^ k);
        }
        
        return new String(arr);
    }

}
