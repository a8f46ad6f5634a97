package unnamed;

import java.awt.Graphics2D;
import java.awt.print.Printable;

/**
 * Paints the pages of the score report: the chart panel, bars and table,
 * scaled to the printable width and cut into as many pages as its height needs.
 */
public class ReportPrinter {
    /** Whether a cover page is printed first, from the system property splashEnabled (default false). */
    public static boolean splashEnabled = Boolean.getBoolean("splashEnabled");
    /** The chart panel to be printed. */
    public ScoreChart chart;

    /**
     * Constructor.
     * @param chart  The chart panel to be printed.
     */
    public ReportPrinter(ScoreChart chart) {
        this.chart = chart;
    }

    /**
     * Returns the scale that fits the chart panel to the printable width inside the margins.
     */
    public double getScale() {
        double width = PrintHelper.getPrintableWidth()
                - 72.0 * (PrintHelper.margins.getLeft() + PrintHelper.margins.getRight());
        return width / chart.getWidth();
    }

    /**
     * Returns the height of the chart panel that fits on one page, in the panel's units.
     */
    public double getSliceHeight() {
        double height = PrintHelper.getPrintableHeight()
                - 72.0 * (PrintHelper.margins.getTop() + PrintHelper.margins.getBottom());
        return height / getScale();
    }

    /**
     * Returns the number of pages the chart panel needs.
     */
    public int getPageCount() {
        return (int) Math.ceil(chart.getHeight() / getSliceHeight());
    }

    /**
     * Paints one page of the report.
     * @param painter  The ReportPrinter of the report.
     * @param g2  Graphics to paint the page on.
     * @param reportPage  Index of the report page to be painted.
     * @param pageIndex  Index of the page in the print job.
     * @return Printable.PAGE_EXISTS, or Printable.NO_SUCH_PAGE past the last page
     */
    public static int printPage(ReportPrinter painter, Graphics2D g2, int reportPage, int pageIndex) {
        if (reportPage < 0 || reportPage >= painter.getPageCount()) {
            return Printable.NO_SUCH_PAGE;
        }

        double scale = painter.getScale();
        double slice = painter.getSliceHeight();
        Graphics2D g = (Graphics2D) g2.create();
        g.translate(72.0 * PrintHelper.margins.getLeft(), 72.0 * PrintHelper.margins.getTop());
        g.scale(scale, scale);
        g.translate(0, -reportPage * slice);
        g.clip(new java.awt.geom.Rectangle2D.Double(0, reportPage * slice, painter.chart.getWidth(), slice));
        painter.chart.printAll(g);
        g.dispose();

        return Printable.PAGE_EXISTS;
    }
}
