package unnamed;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Passes each page to a delegate after updating the current page number.
 */
public class PageDelegatePrintable implements Printable {
    /** Printable principal delegated to print the actual page. */
    public Printable delegate;
    /** Page number given at construction. */
    public int pageNumber;
    /** The PrintSession instance tracking the pages. */
    private final PrintSession owner;

    /**
     * Constructor.
     * @param owner  The PrintSession instance tracking the pages.
     * @param delegate  Printable principal delegated to print the actual page.
     * @param number  Page number given at construction.
     */
    public PageDelegatePrintable(PrintSession owner, Printable delegate, int number) {
        this.owner = owner;
        this.delegate = delegate;
        this.pageNumber = number;
    }

    /*
     * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
     */
    public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
        if (page != pageNumber) {
            return Printable.NO_SUCH_PAGE;
        }
        
        owner.pageTracker.setCurrentPage(page+1);
        
        return delegate.print(g, pf, page);
    }

}
