package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * This class creates an HTML text block displaying exam
 * statistics for display in a score report dialog.
 */
public class ScoreBreakdownLabel extends JLabel {
	public String htmlHeader = "" +
        "  <table width=\"125%\" border=\"1\" bgColor=\"white\" fgcolor=\"white\" >" +
		"   <tr>" +
		"     <td>" +
		"       <div align=\"center\"> Exam Categories  " +
		" " +
		"</div>" +
		"     </td>" +
		"     <td>" +
		"       <div align=\"center\">Num Correct</div>" +
		"     </td>" +
		"     <td>" +
		"       <div align=\"center\">Total Questions</div>" +
		"     </td>" +
		"    <td>" +
		"       <div align=\"center\">Percentage Correct (%)</div>" +
		"     </td>" +
		"   </tr> ";

	
	/**
	 * Constructor, with an {@link ExamResults} object passed in. 
	 * @param results
	 */
	public ScoreBreakdownLabel(ExamResults results) {
		super();
		setBackground(Color.white);
		updateText(results);
		setBorder(BorderFactory.createTitledBorder("Score Breakdown (Scroll Down)"));
	}
	
	/**
	 * Constructor, with an {@link ExamScores} object passed in. 
	 * @param scores
	 */
	public ScoreBreakdownLabel(ExamScores scores) {
		super();
		setBackground(Color.white);
		updateText(scores);
		setBorder(BorderFactory.createTitledBorder("Score Breakdown (Scroll Down)"));
	}
	
	/**
	 * Returns a JTable representation of the information
	 * displayed in this label.
	 */
	public JTable createTable(ExamResults results) {
		String[] column_names = {" Exam Categories", "Num Correct", "Num Questions", "(%) Correct"};
        String[] categories = results.getCategories();
		Object[][] data = new Object[categories.length+1][4];
		
		for (int i=0; i<categories.length; i++) {
			data[i][0] = "<html> " + categories[i];
			data[i][1] = new Integer(results.getNumCorrect(categories[i]));
			data[i][2] = new Integer(results.getNumQuestions(categories[i]));
			data[i][3] = new Integer((int)results.getPercent(categories[i]));
		}
		
		data[categories.length][0] = "<html><b>Total";
		data[categories.length][1] = new Integer(results.getTotalCorrect());
		data[categories.length][2] = new Integer(results.getTotalQuestions());
		data[categories.length][3] = new Integer((int)results.getTotalPercent());
		
		JTable table = SwingFactory.createTable(data, column_names);
		table.setBackground(Color.white);
		table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		
		return table;
	}
	
	/**
	 * Creates a JTable representation of the information
	 * displayed in this label.
	 */
	public JTable createTable(ExamScores scores) {
		String[] column_names = {" Exam Categories", "Num Correct", "Num Questions", "(%) Correct"};
        String[] categories = scores.getCategories();
		Object[][] data = new Object[categories.length+1][4];
		
		for (int i=0; i<categories.length; i++) {
			data[i][0] = "<html>" + categories[i];
			data[i][1] = new Integer(scores.getNumCorrect(categories[i]));
			data[i][2] = new Integer(scores.getNumQuestions(categories[i]));
			data[i][3] = new Integer((int)scores.getPercent(categories[i]));
		}
		
		data[categories.length][0] = "<html><b>Total";
		data[categories.length][1] = new Integer(scores.getTotalCorrect());
		data[categories.length][2] = new Integer(scores.getTotalQuestions());
		data[categories.length][3] = new Integer((int)scores.getTotalPercent());
		
		JTable table = SwingFactory.createTable(data, column_names);
		table.setBackground(Color.white);
		table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		
		return table;
	}

	/**
	 * Takes an {@link ExamScores} object as input and updates the label text.
	 * @param scores
	 */
	private void updateText(ExamScores scores) {
		String[] categories = scores.getCategories();
		StringBuffer html = new StringBuffer();
		html.append(htmlHeader);

		for (int i=0; i<categories.length; i++) {
			String catName = categories[i];
			int numCorrect = scores.getNumCorrect(catName);
			int total = scores.getNumQuestions(catName);
			double percentCorrect = scores.getPercent(catName);

			html.append("");
			html.append("" + catName + "");
			html.append("" + numCorrect + "");
			html.append("" + total + "");
			html.append("" + percentCorrect + "");
			html.append("");
		}

		setText("<html>" + html.toString());
	}
	

	/**
	 * Takes an {@link ExamResults} object as input and updates the label text.
	 * @param results
	 */
	private void updateText(ExamResults results) {
		String[] categories = results.getCategories();
		StringBuffer html = new StringBuffer();
		html.append(htmlHeader);

		for (int i=0; i<categories.length; i++) {
			String catName = categories[i];
			int numCorrect = results.getNumCorrect(catName);
			int total = results.getNumQuestions(catName);
			double percentCorrect = results.getPercent(catName);

			html.append("");
			html.append("" + catName + "");
			html.append("" + numCorrect + "");
			html.append("" + total + "");
			html.append("" + percentCorrect + "");
			html.append("");
		}

		setText("<html>" + html.toString());
	}
}
