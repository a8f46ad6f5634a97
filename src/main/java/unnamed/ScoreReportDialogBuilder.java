package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * This class builds the score report dialog with its print menu.
 */
public class ScoreReportDialogBuilder implements ActionListener {
	private static JMenuItem printItem;
	private static JMenuItem printPreviewItem;
	private static ScoreChart chart;
	private static JDialog dialog;
	
	
	/**
	 * This method handles all the events thrown by the components in the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		System.out.println("ActionEvent: " + e.getSource());
		
		if (e.getSource() == printItem) {
			if (chart != null) {
				chart.print();
			}
		} else if (e.getSource() == printPreviewItem) {
			if (chart != null) {
				chart.printPreview();
			}
		}
	}
	
	/**
	 * Creates a score report dialog using an {@link ExamScores} object.
	 * @throws Exception
	 */
	public JDialog showScoreReport(JFrame parent, ExamScores scores) throws Exception {
		// Reset anything left over from the old dialog
		if (dialog != null) {
			dialog.removeAll();
		}
		
		dialog = new JDialog(AppWindow.getMainFrame(), "Score Report", true);
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(UiConfig.menuBarColor);
		JMenu file = SwingFactory.createMenu("File");
		printItem = new JMenuItem("Print");
		printPreviewItem = new JMenuItem("Print Preview");
		file.add(printPreviewItem);
		file.add(printItem);
		printItem.addActionListener(this);
		printPreviewItem.addActionListener(this);
		menuBar.add(file);
		
		dialog.setJMenuBar(menuBar);
		dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setBackground(Color.white);
		dialog.getContentPane().setBackground(Color.white);
		dialog.getContentPane().setLayout(new BorderLayout());
		
		new ScoreBreakdownLabel(scores);
		
		chart = createChart(scores);
		dialog.getContentPane().add(chart, "Center");
		dialog.setSize(UiConfig.dialogSize);
		dialog.pack();
		dialog.setVisible(true);
		
		
		return dialog;
	}
	 
	 
	 /**
	 * Creates a score report dialog using an {@link ExamResults} object.
	 * @throws Exception
	 */
	public JDialog showScoreReport(JFrame parent, ExamResults results) throws Exception {
		 	// Reset anything left over from the old dialog
			if (dialog != null) {
				dialog.removeAll();
			}
			
			dialog = new JDialog(AppWindow.getMainFrame(), "Score Report", true);
			
			JMenuBar menuBar = new JMenuBar();
			menuBar.setBackground(UiConfig.menuBarColor);
			JMenu file = SwingFactory.createMenu("File");
			printItem = new JMenuItem("Print");
			printPreviewItem = new JMenuItem("Print Preview");
			file.add(printPreviewItem);
			file.add(printItem);
			printItem.addActionListener(this);
			printPreviewItem.addActionListener(this);
			menuBar.add(file);
			
			dialog.setJMenuBar(menuBar);
			dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			dialog.setBackground(Color.white);
			dialog.getContentPane().setBackground(Color.white);
			dialog.getContentPane().setLayout(new BorderLayout());
			
			new ScoreBreakdownLabel(results);
			
			chart = createChart(results);
			dialog.getContentPane().add(chart, "Center");
			dialog.setSize(UiConfig.dialogSize);
			dialog.pack();
			DialogUtil.centerOnParent(dialog);
			dialog.setVisible(true);

	    	return dialog;
	    }
	 
	/**
	 * Helper method used to create the score report chart for a given exam.
	 * @throws Exception
	 */
	private static ScoreChart createChart(ExamScores scores) throws Exception {
		String[] categories = scores.getCategories();
		double[] percents = new double[categories.length];
		
		if (categories != null) {
			for (int i=0; i<categories.length; i++) {
				percents[i] = scores.getPercent(categories[i]);
			}
		}
		
		return new ScoreChart(percents, categories, "Score Report", UiConfig.chartSize.width, UiConfig.chartSize.height, scores);
	}
	
	/**
	 * Helper method used to create the score report chart for a given exam.
	 * @throws Exception
	 */
	private static ScoreChart createChart(ExamResults results) throws Exception {
		String[] categories = results.getCategories();
		double[] percents = new double[categories.length];
		
		if (categories != null) {
			for (int i=0; i<categories.length; i++) {
				percents[i] = results.getPercent(categories[i]);
			}
		}
		
		return new ScoreChart(percents, categories, "Score Report", UiConfig.chartSize.width, UiConfig.chartSize.height, results);
	}

}
