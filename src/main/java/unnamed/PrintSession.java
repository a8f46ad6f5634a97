package unnamed;

/**
 * The pages of one print run, tracked by its controller.
 */
public class PrintSession {
    /** The PrintController whose current page is set as each page prints. */
    public PrintController pageTracker;

    /**
     * Constructor.
     * @param pageTracker  The PrintController whose current page is set as each page prints.
     */
    public PrintSession(PrintController pageTracker) {
        this.pageTracker = pageTracker;
    }
}
