package unnamed;

import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class PrintJobThread extends Thread {
    /** PrinterJob to be used for this thread. */
    public PrinterJob printJob;
    /** Pageable to be used for this thread. */
    public Pageable pageable;
    /** The PrintController instance controlling the printing within this thread. */
    private final PrintController controller;
    
    /**
     * Constructor.
     * @param controller  The PrintController instance controlling the printing.
     * @param printJob  PrinterJob to be used for this thread.
     * @param pageable  Pageable to be used for this thread.
     */
    public PrintJobThread(PrintController controller, PrinterJob printJob, Pageable pageable) {
        this.controller = controller;
        this.printJob = printJob;
        this.pageable = pageable;
    }
    
    /*
     * @see java.lang.Runnable#run()
     */
    public void run() {
        boolean doPrint = true;
        
        try {
            if (controller.getPageCount() > 0 && pageable.getNumberOfPages() > 0) {
                try {
                    // Show the dialog
                    if (controller.isShowDialog()) {
                        synchronized (PrintHelper.printLock) {
                            PrintHelper.setPrinterJob(printJob);
                            doPrint = printJob.printDialog();
                        }
                    
                        controller.setResult(doPrint);
 
                        // Give up the processor after the dialog closes
                        Thread.yield();
                    }
                
                    if (doPrint) {
                        synchronized (PrintHelper.printLock) {
                            PrintHelper.setPrinterJob(printJob);
                            printJob.print();
                        }
                    }
                } catch (PrinterException ex) {
                    throw new RuntimeException(decode("") + ex.getMessage() + decode(""), ex);
                }
            }
        } finally {
            controller.setPrinting(false);
            controller.setCurrentPage(0);
        }
    }


	/**
	 * Decodes a string using a simple character-XOR decryption.
	 */
	private static String decode(String s) {
		char[] arr = s.toCharArray();
		int len = arr.length;
		
		for (int i=0; i<len; i++) {
			char k;
			switch (i%5) {
			case 0:
				k = 0x0A;
				break;
			case 1:
				k = 0x3F;
				break;
			case 2:
				k = 0x09;
				break;
			case 3:
				k = 0x51;
				break;
			default:
				k = 0x2C;
			}
			
			arr[i] = (char)(arr[i] ^ k);
		}
		
		return new String(arr);
	}
}
