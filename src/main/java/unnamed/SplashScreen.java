package unnamed;

import java.awt.Font;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The cover page's fonts and image.
 */
public class SplashScreen {
    /** Font of the cover page's title lines. */
    public static Font titleFont = new Font(Font.SANS_SERIF, Font.BOLD, 16);
    /** Font of the cover page's subtitle lines. */
    public static Font subtitleFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    /**
     * Reads the named image from the classpath.
     * @param splash  The cover page the image is for.
     * @param name  Name of the image resource.
     * @return the image, or null where there is none
     */
    public static Image loadImage(SplashScreen splash, String name) {
        URL url = SplashScreen.class.getResource(name);
        try {
            return url == null ? null : ImageIO.read(url);
        } catch (IOException ex) {
            return null;
        }
    }
}
