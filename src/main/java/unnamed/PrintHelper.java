package unnamed;

import java.awt.print.PrinterJob;

/**
 * Holds the printer job in use and the page margins.
 */
public class PrintHelper {
    /** Lock held while the printer job shows its dialog or prints. */
    public static final Object printLock = new Object();
    /** Margins of each page, half an inch each. */
    public static final Margins margins = new Margins(0.5);
    /** The printer job in use. */
    private static PrinterJob printerJob;

    /**
     * Registers the printer job in use.
     */
    public static void setPrinterJob(PrinterJob job) {
        printerJob = job;
    }

    /**
     * Returns the width of the job's default page, in points.
     */
    public static double getPrintableWidth() {
        return printerJob.defaultPage().getWidth();
    }

    /**
     * Returns the height of the job's default page, in points.
     */
    public static double getPrintableHeight() {
        return printerJob.defaultPage().getHeight();
    }

    /**
     * Page margins, in inches.
     */
    public static class Margins {
        /** Width of each margin, in inches. */
        public double inches;

        public Margins(double inches) {
            this.inches = inches;
        }

        public double getTop() {
            return inches;
        }

        public double getBottom() {
            return inches;
        }

        public double getLeft() {
            return inches;
        }

        public double getRight() {
            return inches;
        }
    }
}
