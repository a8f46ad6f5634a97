package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * One print run of the score report: builds its pages, lays them out on sheets,
 * and prints them or renders them for the preview.
 */
public class PrintController {
    /** Cover pages printed in the current run; 0 at the start of each run. */
    public static int splashCounter;
    /** PrinterJob used for this run. */
    public PrinterJob printJob;
    /** The sheets of this run. */
    public PrintLayout layout;
    /** Whether the print dialog is shown before printing. */
    public boolean showDialog;
    /** Whether the print dialog was confirmed. */
    public boolean result;
    /** Whether this run is printing. */
    public boolean printing;
    /** Page being printed, from 1; 0 when none is. */
    public int currentPage;

    /**
     * Constructor: builds the cover page, when enabled, and the report pages of the chart.
     * @param chart  The chart to be printed.
     * @param printJob  PrinterJob used for this run.
     * @param showDialog  Whether the print dialog is shown before printing.
     */
    public PrintController(ScoreChart chart, PrinterJob printJob, boolean showDialog) {
        this.printJob = printJob;
        this.showDialog = showDialog;
        PrintHelper.setPrinterJob(printJob);

        // The pages take their own margins, so the whole paper is imageable
        PageFormat format = printJob.defaultPage();
        Paper paper = format.getPaper();
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
        format.setPaper(paper);
        ReportPrinter painter = new ReportPrinter(chart);
        PrintSession session = new PrintSession(this);
        Book book = new Book();
        if (ReportPrinter.splashEnabled) {
            book.append(new SplashPrintable(new SplashScreen(), 0), format);
        }
        for (int i=0; i<painter.getPageCount(); i++) {
            book.append(new PageDelegatePrintable(session, new PrintablePage(painter, i), book.getNumberOfPages()), format);
        }
        layout = new PrintLayout(book);
    }

    /**
     * Prints the sheets from a PrintJobThread, after the print dialog where it is shown.
     * @return the started thread
     */
    public PrintJobThread print() {
        splashCounter = 0;
        setPrinting(true);
        printJob.setPageable(layout);
        PrintJobThread thread = new PrintJobThread(this, printJob, layout);
        thread.start();
        return thread;
    }

    /**
     * Renders each sheet onto an image the size of the job's default page.
     * @throws PrinterException
     */
    public BufferedImage[] renderSheets() throws PrinterException {
        splashCounter = 0;
        PrintHelper.setPrinterJob(printJob);
        PageFormat format = printJob.defaultPage();
        BufferedImage[] sheets = new BufferedImage[layout.getNumberOfPages()];

        for (int i=0; i<sheets.length; i++) {
            sheets[i] = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = sheets[i].createGraphics();
            layout.getPrintable(i).print(g2, format, i);
            g2.dispose();
        }
        return sheets;
    }

    public int getPageCount() {
        return layout.pageCount;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setPrinting(boolean printing) {
        this.printing = printing;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
