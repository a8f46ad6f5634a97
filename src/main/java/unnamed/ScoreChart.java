package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * This class paints the score report chart: a title and one bar a category,
 * with the score breakdown table below the bars.
 */
public class ScoreChart extends JPanel {
	/** Percent correct of each category, 0 to 100. */
	public double[] percents;
	/** Names of the categories. */
	public String[] categories;
	/** Title painted above the bars. */
	public String title;
	/** The area the bars are painted in. */
	public Component barsArea;

	/**
	 * Constructor.
	 * @param percents  Percent correct of each category.
	 * @param categories  Names of the categories.
	 * @param title  Title painted above the bars.
	 * @param width  Width of the bars area.
	 * @param height  Height of the bars area.
	 * @param scores  Scores shown in the breakdown table.
	 */
	public ScoreChart(double[] percents, String[] categories, String title, int width, int height, ExamScores scores) {
		super(new BorderLayout());
		this.percents = percents;
		this.categories = categories;
		this.title = title;
		setBackground(Color.white);

		barsArea = Box.createRigidArea(new Dimension(width, height));
		add(barsArea, BorderLayout.CENTER);

		JTable table = new ScoreBreakdownLabel(scores).createTable(scores);
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(table.getTableHeader(), BorderLayout.NORTH);
		tablePanel.add(table, BorderLayout.CENTER);
		add(tablePanel, BorderLayout.SOUTH);
	}

	/**
	 * Paints the title and the bars, each labelled with its category and percent.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawString(title, (getWidth() - fm.stringWidth(title)) / 2, barsArea.getY() + fm.getHeight());

		int base = barsArea.getY() + barsArea.getHeight() - fm.getHeight();
		int maxHeight = base - barsArea.getY() - 3 * fm.getHeight();
		int slot = getWidth() / Math.max(1, categories.length);

		for (int i=0; i<categories.length; i++) {
			int barHeight = (int) (maxHeight * percents[i] / 100);
			int center = i * slot + slot / 2;
			String percent = (int) percents[i] + "%";

			g.setColor(new Color(70, 110, 180));
			g.fillRect(center - slot / 4, base - barHeight, slot / 2, barHeight);
			g.setColor(Color.black);
			g.drawString(percent, center - fm.stringWidth(percent) / 2, base - barHeight - 3);
			g.drawString(categories[i], center - fm.stringWidth(categories[i]) / 2, base + fm.getAscent());
		}
	}

	/**
	 * Shows the print dialog, then prints the report on the chosen printer.
	 */
	public void print() {
		new PrintController(this, PrinterJob.getPrinterJob(), true).print();
	}

	/**
	 * Shows each sheet that printing would give, one under another, in a modal dialog.
	 */
	public void printPreview() {
		JPanel sheets = new JPanel(new GridLayout(0, 1, 0, 10));
		try {
			for (BufferedImage sheet : new PrintController(this, PrinterJob.getPrinterJob(), false).renderSheets()) {
				sheets.add(new JLabel(new ImageIcon(sheet)));
			}
		} catch (PrinterException ex) {
			throw new RuntimeException(ex);
		}

		JDialog preview = new JDialog(SwingUtilities.getWindowAncestor(this), "Print Preview", Dialog.ModalityType.APPLICATION_MODAL);
		preview.getContentPane().add(new JScrollPane(sheets));
		preview.setSize(700, 800);
		DialogUtil.centerOnParent(preview);
		preview.setVisible(true);
	}
}
