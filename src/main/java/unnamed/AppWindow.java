package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;

/**
 * The program's main window. Its start reads a scores file, one line a category
 * ({@code category,numCorrect,numQuestions}), and shows the score report.
 */
public class AppWindow extends JFrame {
	private static AppWindow mainFrame;

	public AppWindow() {
		super("Exam Scores");
		setSize(400, 300);
		setLocationRelativeTo(null);
	}

	/**
	 * Returns the program's main window, creating it on first use.
	 */
	public static JFrame getMainFrame() {
		if (mainFrame == null) {
			mainFrame = new AppWindow();
		}
		return mainFrame;
	}

	/**
	 * Shows the score report of the scores file named by the first argument.
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("Usage: java -jar score-report.jar SCORES_FILE");
			System.exit(1);
		}

		ExamResults results = new ExamResults();
		try {
			for (String line : Files.readAllLines(Paths.get(args[0]))) {
				String[] fields = line.split(",");
				results.addCategory(fields[0].trim(), Integer.parseInt(fields[1].trim()), Integer.parseInt(fields[2].trim()));
			}
		} catch (IOException ex) {
			System.err.println("Cannot read the scores file " + args[0] + ": " + ex);
			System.exit(1);
		}

		getMainFrame().setVisible(true);
		new ScoreReportDialogBuilder().showScoreReport(getMainFrame(), results);
		getMainFrame().dispose();
	}
}
