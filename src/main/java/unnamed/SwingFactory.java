package unnamed;

import javax.swing.JMenu;
import javax.swing.JTable;

/**
 * This class creates the Swing components used by the dialogs.
 */
public class SwingFactory {
	/**
	 * Creates a menu with the given text.
	 */
	public static JMenu createMenu(String text) {
		return new JMenu(text);
	}

	/**
	 * Creates a table showing the given rows under the given column names.
	 */
	public static JTable createTable(Object[][] data, String[] columnNames) {
		return new JTable(data, columnNames);
	}
}
