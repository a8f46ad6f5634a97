/*
 * Tests the program's start and the score rules it rests on; findDialog and find are also used by
 * PrintTest. One test writes a three-line scores file, runs AppWindow.main on its own thread,
 * checks the dialog's menu, chart and breakdown table, then closes the dialog and expects main to
 * end with the main window disposed. The other checks ExamScores percents and totals, including a
 * category with no questions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start and the score report dialog, and the score rules they rest on.
 */
public class ScoreReportTest {

	/** Waits for the visible dialog with the given title. */
	static JDialog findDialog(String title) throws InterruptedException {
		// Polls 100 times, 100 ms apart, so it gives up after about ten seconds.
		for (int i=0; i<100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isVisible() && title.equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No dialog " + title);
	}

	/** Finds the first component of the given class below a container. */
	static <T> T find(Container container, Class<T> type) {
		// Depth-first: each child is tested, then searched, before its next sibling; null when
		// nothing matches.
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void startShowsTheReportOfTheScoresFileAndEndsWhenItCloses(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("scores.csv");
		Files.writeString(file, "Algebra,8,10\nGeometry,3,4\nStatistics,0,0\n");
		// main does not return until the report closes, so it runs off the test thread.
		Thread start = new Thread(() -> {
			try {
				AppWindow.main(new String[] {file.toString()});
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		});
		start.start();

		JDialog dialog = findDialog("Score Report");
		assertEquals("File", dialog.getJMenuBar().getMenu(0).getText());
		assertEquals("Print Preview", dialog.getJMenuBar().getMenu(0).getItem(0).getText());
		ScoreChart chart = find(dialog.getContentPane(), ScoreChart.class);
		// Algebra: 100 * 8 / 10 = 80.0.
		assertEquals(80.0, chart.percents[0]);
		JTable table = find(chart, JTable.class);
		// Three category rows and a totals row.
		assertEquals(4, table.getRowCount());
		assertEquals("<html>Statistics", table.getValueAt(2, 0));
		// Statistics has no questions, so its percent is 0.
		assertEquals(0, table.getValueAt(2, 3));
		assertEquals(11, table.getValueAt(3, 1));
		assertEquals(14, table.getValueAt(3, 2));
		// Totals are 8 + 3 + 0 = 11 of 10 + 4 + 0 = 14; 100 * 11 / 14 = 78.57, shown as 78.
		assertEquals(78, table.getValueAt(3, 3));

		dialog.dispose();
		// After the report returns, main disposes the main window, which the last assertion
		// checks.
		start.join(5000);
		assertFalse(start.isAlive());
		assertFalse(AppWindow.getMainFrame().isDisplayable());
	}

	@Test
	public void scoresReportPercentsAndTotals() {
		ExamScores scores = new ExamScores();
		// With no questions at all the percent is 0, not NaN.
		assertEquals(0.0, scores.getTotalPercent());
		scores.addCategory("Algebra", 1, 4);
		scores.addCategory("Statistics", 0, 0);
		// Categories keep the order they were added in.
		assertEquals("Statistics", scores.getCategories()[1]);
		assertEquals(25.0, scores.getPercent("Algebra"));
		assertEquals(0.0, scores.getPercent("Statistics"));
		assertEquals(1, scores.getTotalCorrect());
		assertEquals(4, scores.getTotalQuestions());
		assertEquals(25.0, scores.getTotalPercent());
	}
}
