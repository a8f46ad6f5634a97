/*
 * Tests printing of the score report chart. openReport opens the report dialog once on the event
 * thread with two categories, finds its ScoreChart and points the shared PrinterJob at a
 * PostScript stream service that writes into the in-memory buffer, so no printer is used. Each
 * test then prints, renders sheets or lays out pages, and most checks count pixels of the bar
 * color on rendered sheets. resetSettings restores the static pagesPerSheet and splashEnabled
 * after each test, because tests change them and a PrintController or PrintLayout reads them when
 * it is built.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Print, Print Preview, pages per sheet and the cover page of the score report,
 * printed through the JDK's PostScript stream print service, never a printer.
 */
public class PrintTest {
	/** Color of the chart's bars. */
	static final int BAR = 0xFF466EB4;
	/**
	 * Shared by all tests; set once in openReport.
	 */
	static ScoreChart chart;
	/**
	 * Receives the PostScript output of the job; reset before a print whose output is checked.
	 */
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static PrinterJob job = PrinterJob.getPrinterJob();

	@BeforeAll
	public static void openReport() throws Exception {
		ExamScores scores = new ExamScores();
		scores.addCategory("Algebra", 8, 10);
		scores.addCategory("Geometry", 3, 4);
		// Showing the report is queued on the event thread, and the test thread then polls for the
		// dialog by its title.
		SwingUtilities.invokeLater(() -> {
			try {
				new ScoreReportDialogBuilder().showScoreReport(AppWindow.getMainFrame(), scores);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		});
		chart = ScoreReportTest.find(ScoreReportTest.findDialog("Score Report").getContentPane(), ScoreChart.class);
		// The first PostScript stream service found writes into out.
		job.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
	}

	@AfterEach
	public void resetSettings() {
		// These tests assume one page a sheet and no cover page unless they set otherwise.
		UiConfig.pagesPerSheet = 1;
		ReportPrinter.splashEnabled = false;
	}

	/** Counts the pixels of the given color inside a rectangle of a sheet. */
	static int count(BufferedImage sheet, int color, int x0, int y0, int x1, int y1) {
		// Counts over the half-open rectangle from x0,y0 up to but not including x1,y1, so
		// 0,0,width,height covers a whole sheet.
		int n = 0;
		for (int x=x0; x<x1; x++) {
			for (int y=y0; y<y1; y++) {
				n += sheet.getRGB(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void printWritesTheReportPage() throws Exception {
		out.reset();
		PrintController controller = new PrintController(chart, job, false);
		// print returns the thread doing the work; the join waits at most a minute for it.
		controller.print().join(60000);
		String postscript = out.toString("ISO-8859-1");
		assertTrue(postscript.startsWith("%!PS"));
		// Splitting on the page marker gives one piece more than there are pages, so 2 means
		// exactly one page: the one report page and no cover.
		assertEquals(2, postscript.split("%%Page:").length);
		// currentPage is 0 once no page is being printed.
		assertEquals(0, controller.currentPage);

		// A write that fails still ends the run
		PrinterJob failing = PrinterJob.getPrinterJob();
		// A PipedOutputStream with no connected input fails on write with an IOException.
		failing.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(new PipedOutputStream()));
		controller = new PrintController(chart, failing, false);
		controller.print().join(60000);
		assertFalse(controller.printing);
	}

	@Test
	public void previewShowsEachSheetAtPageSize() throws Exception {
		// The preview dialog is application-modal, so it is opened on the event thread and found
		// by polling.
		SwingUtilities.invokeLater(chart::printPreview);
		JDialog preview = ScoreReportTest.findDialog("Print Preview");
		JLabel sheet = ScoreReportTest.find(preview.getContentPane(), JLabel.class);
		preview.dispose();
		ImageIcon icon = (ImageIcon) sheet.getIcon();
		// renderSheets truncates the default page width to int in the same way.
		assertEquals((int) PrinterJob.getPrinterJob().defaultPage().getWidth(), icon.getIconWidth());
		assertTrue(count((BufferedImage) icon.getImage(), BAR, 0, 0, icon.getIconWidth(), icon.getIconHeight()) > 0);
	}

	@Test
	public void coverPagePrintsFirstAndBlank() throws Exception {
		ReportPrinter.splashEnabled = true;
		BufferedImage[] sheets = new PrintController(chart, job, false).renderSheets();
		// One cover page plus one report page gives two sheets at one page a sheet.
		assertEquals(2, sheets.length);
		assertEquals(1, PrintController.splashCounter);
		assertEquals(0, count(sheets[0], BAR, 0, 0, sheets[0].getWidth(), sheets[0].getHeight()));
		assertTrue(count(sheets[1], BAR, 0, 0, sheets[1].getWidth(), sheets[1].getHeight()) > 0);
	}

	@Test
	public void fourPagesPerSheetPutTheReportBesideTheCover() throws Exception {
		ReportPrinter.splashEnabled = true;
		UiConfig.pagesPerSheet = 4;
		// Two pages at four a sheet: (2 + 4 - 1) / 4 = 1 sheet.
		BufferedImage[] sheets = new PrintController(chart, job, false).renderSheets();
		assertEquals(1, sheets.length);
		int w = sheets[0].getWidth(), h = sheets[0].getHeight();
		int bars = count(sheets[0], BAR, 0, 0, w, h);
		assertTrue(bars > 0);
		// Every bar pixel lies in the top right quarter, the second slot of the sheet, beside the
		// cover in the first.
		assertEquals(bars, count(sheets[0], BAR, w / 2, 0, w, h / 2));
	}

	@Test
	public void sheetsCountPagesPerSheetAndTheLastPartialSheet() throws Exception {
		Book book = new Book();
		book.append((g, format, page) -> Printable.PAGE_EXISTS, job.defaultPage(), 5);
		PrintLayout layout = new PrintLayout(book);
		int[] perSheet = {1, 2, 3, 4, 6, 9, 16};
		// Only 2, 4, 6, 9 and 16 group pages; 1 and 3 print one a sheet. For 5 pages at 4: (5 + 3)
		// / 4 = 2.
		int[] sheets = {5, 3, 5, 2, 1, 1, 1};
		for (int i=0; i<perSheet.length; i++) {
			layout.pagesPerSheet = perSheet[i];
			assertEquals(sheets[i], layout.getNumberOfPages(), perSheet[i] + " a sheet");
		}

		layout.pagesPerSheet = 4;
		PrintHelper.setPrinterJob(job);
		PageFormat format = job.defaultPage();
		// 612 by 792 points is a US Letter page.
		Graphics2D g2 = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
		// At four a sheet, sheet 1 holds only the fifth page, and sheet 2 lies past the end.
		assertEquals(Printable.PAGE_EXISTS, layout.getPrintable(1).print(g2, format, 1));
		assertEquals(Printable.NO_SUCH_PAGE, layout.getPrintable(2).print(g2, format, 2));
	}

	@Test
	public void reportPagesPastTheEndDoNotExist() {
		PrintHelper.setPrinterJob(job);
		ReportPrinter painter = new ReportPrinter(chart);
		// The whole chart fits on one page.
		assertEquals(1, painter.getPageCount());
		Graphics2D g2 = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
		assertEquals(Printable.PAGE_EXISTS, ReportPrinter.printPage(painter, g2, 0, 0));
		// Report page 1 is past the last page, so printPage returns before painting.
		assertEquals(Printable.NO_SUCH_PAGE, ReportPrinter.printPage(painter, g2, 1, 1));
	}
}
