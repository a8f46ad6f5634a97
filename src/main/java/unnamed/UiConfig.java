package unnamed;

import java.awt.Color;
import java.awt.Dimension;

/**
 * This class holds the settings of the user interface and of printing.
 */
public class UiConfig {
	/** Background color of the menu bars. */
	public static Color menuBarColor = new Color(230, 230, 240);
	/** Size of the score report dialog. */
	public static Dimension dialogSize = new Dimension(600, 500);
	/** Size of the bars area of the score report chart. */
	public static Dimension chartSize = new Dimension(500, 300);
	/** Report pages printed on each sheet, from the system property pagesPerSheet (default 1). */
	public static int pagesPerSheet = Integer.getInteger("pagesPerSheet", 1);
}
