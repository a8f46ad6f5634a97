package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterGraphics;

public class PrintablePage implements Printable {
    /** Index of the page handed to the ReportPrinter. */
    public int pageIndex;
    /** Counter, starts at 0. */
    public int counter;
    /** The ReportPrinter instance handling the printing. */
    private final ReportPrinter painter;

    /**
     * Constructor.
     * @param painter  The ReportPrinter instance handling the printing.
     * @param pageIndex  Index of the page handed to the ReportPrinter.
     */
    public PrintablePage(ReportPrinter painter, int pageIndex) {
        this.painter = painter;
        counter = 0;
        this.pageIndex = pageIndex;
    }

    /*
     * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        // Register the printer job in use
        if (graphics instanceof PrinterGraphics) {
            PrintHelper.setPrinterJob(((PrinterGraphics) graphics).getPrinterJob());
        }

        Graphics2D g2 = (Graphics2D) graphics;
        g2.translate(0, 0);

        // Always paint a white background
        g2.setColor(Color.white);
        g2.fillRect(0 , 0, (int) pageFormat.getWidth(), (int) pageFormat.getHeight());

        return ReportPrinter.printPage(painter, g2, this.pageIndex, pageIndex);
    }

}
