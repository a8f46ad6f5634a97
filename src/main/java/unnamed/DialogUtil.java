package unnamed;

import javax.swing.JDialog;

/**
 * This class holds helper methods for dialogs.
 */
public class DialogUtil {
	/**
	 * Centres a dialog on its owner.
	 */
	public static void centerOnParent(JDialog dialog) {
		dialog.setLocationRelativeTo(dialog.getOwner());
	}
}
