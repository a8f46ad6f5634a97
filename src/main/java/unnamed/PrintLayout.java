package unnamed;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * Lays the pages of a print run out on sheets, several pages a sheet.
 */
public class PrintLayout implements Pageable {
    /** Pages printed on each sheet: 2, 4, 6, 9 or 16; any other value prints one a sheet. */
    public int pagesPerSheet;
    /** Number of pages to be laid out. */
    public int pageCount;
    /** The pages to be laid out. */
    public Book pageable;

    /**
     * Constructor.
     * @param pageable  The pages to be laid out, {@link UiConfig#pagesPerSheet} a sheet.
     */
    public PrintLayout(Book pageable) {
        this.pageable = pageable;
        pageCount = pageable.getNumberOfPages();
        pagesPerSheet = UiConfig.pagesPerSheet;
    }

    /**
     * Returns the number of sheets.
     */
    public int getNumberOfPages() {
        if (pagesPerSheet == 2 || pagesPerSheet == 4 || pagesPerSheet == 6
                || pagesPerSheet == 9 || pagesPerSheet == 16) {
            return (pageCount + pagesPerSheet - 1) / pagesPerSheet;
        }
        return pageCount;
    }

    public PageFormat getPageFormat(int sheetIndex) {
        return pageable.getPageFormat(0);
    }

    public Printable getPrintable(int sheetIndex) {
        return new MultiPagePrintable(this, sheetIndex);
    }
}
