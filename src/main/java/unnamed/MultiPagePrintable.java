package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterGraphics;

public class MultiPagePrintable implements Printable {
    /** Index of the sheet to be printed. */
    public int startIndex;
    /** 2D graphics object on which to draw. */
    public Graphics2D canvas;
    /** PageFormat to be used for printing. */
    public PageFormat pageFormat;
    /** Printable page width. */
    public int printWidth;
    /** Printable page height. */
    public int printHeight;
    /** The PrintLayout instance used to layout the pages. */
    private final PrintLayout layout;

    
    /**
     * Constructor.
     * @param layout  The PrintLayout instance used to layout the pages.
     * @param startIndex  Index of the sheet to be printed.
     */
    public MultiPagePrintable(PrintLayout layout, int startIndex) {
        this.layout = layout;
        this.startIndex = startIndex;
    }

    /*
     * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
        if (layout.pagesPerSheet == 2 || layout.pagesPerSheet == 4
                || layout.pagesPerSheet == 6 || layout.pagesPerSheet == 9
                || layout.pagesPerSheet == 16) {
            // Register the printer job in use
            if (g instanceof PrinterGraphics) {
                PrintHelper.setPrinterJob(((PrinterGraphics) g).getPrinterJob());
            }
    
            // Keep the graphics and page format for the cells
            canvas = (Graphics2D) g;
            this.pageFormat = pageFormat;
    
            canvas.translate(0, 0);
            
            // Always paint a white background
            canvas.setColor(Color.white);
            canvas.fillRect(0 , 0, (int) pageFormat.getWidth(), (int) pageFormat.getHeight());
            canvas.setColor(Color.black);
            
            // Get margins from the PrintHelper, in points
            double topMargin = 72.0 * PrintHelper.margins.getTop();
            double bottomMargin = 72.0 * PrintHelper.margins.getBottom();
            double sideMargin = Math.max(
                    72.0 * PrintHelper.margins.getLeft(),
                    72.0 * PrintHelper.margins.getRight());
            double verticalMargin = Math.max(bottomMargin, topMargin);
    
            printWidth = (int) PrintHelper.getPrintableWidth();
            printHeight = (int) PrintHelper.getPrintableHeight();
    
            // Handle printing 2 pages per sheet
            if (layout.pagesPerSheet == 2) {
                // Available space for each page
                double availableWidth = printWidth - 2 * sideMargin;
                double availableHeight = (printHeight - 3 * verticalMargin) / 2;
                // Largest scaling factor that fits the page in its cell
                double ratio = Math.min(availableHeight / printWidth, availableWidth / printHeight);
    
                // Starting positions for the top and bottom pages
                double yPos = verticalMargin + (availableHeight - printWidth * ratio) / 2;
                double yPos2 = yPos + availableHeight + verticalMargin;
                double xPos = sideMargin + (availableWidth - printHeight * ratio) / 2;
                double xRot = printWidth - xPos;
    
                // Which page are we currently drawing?
                int pageNumber = layout.pagesPerSheet * startIndex;
                if (pageNumber >= layout.pageCount) {
                    return Printable.NO_SUCH_PAGE;
                }
                try {
                    // Print the first page
                    printCell(pageNumber++, ratio, yPos, xPos, yPos, xRot);
                    // Print the second page
                    printCell(pageNumber++, ratio, yPos2, xPos, yPos2, xRot);
                } catch (Exception ex) {
                    // Stop at the last page
                }
                
                // Let the calling method know there are pages to be printed
                return Printable.PAGE_EXISTS;
            }
    
            // Handle printing 4 pages per sheet
            if (layout.pagesPerSheet == 4) {
                // Available space for each page
                double availableWidth = (printWidth - 3 * sideMargin) / 2;
                double availableHeight = (printHeight - 3 * verticalMargin) / 2;
        
                // Largest scaling factor that fits the page in its cell
                double ratio = Math.min(availableWidth / printWidth, availableHeight / printHeight);
        
                // Starting positions for the pages
                double xPos = sideMargin + (availableWidth - printWidth * ratio) / 2;
                double xPos2 = xPos + availableWidth + sideMargin;
                double yPos = verticalMargin + (availableHeight - printHeight * ratio) / 2;
                double yPos2 = yPos + availableHeight + verticalMargin;
                double yRot2 = printHeight - yPos2;
                double yRot = printHeight - yPos;
        
                // Which page are we currently drawing?
                int pageNumber = layout.pagesPerSheet * startIndex;
                if (pageNumber >= layout.pageCount) {
                    return Printable.NO_SUCH_PAGE;
                }
                try {
                    // Print the first page
                    printCell(pageNumber++, ratio, xPos, yPos, xPos, yRot2);
                    // Print the second page
                    printCell(pageNumber++, ratio, xPos2, yPos, xPos2, yRot2);
                    // Print the third page
                    printCell(pageNumber++, ratio, xPos, yPos2, xPos, yRot);
                    // Print the fourth page
                    printCell(pageNumber++, ratio, xPos2, yPos2, xPos2, yRot);
                } catch (Exception ex) {
                    // Stop at the last page
                }
        
                // Let the calling method know there are pages to be printed
                return Printable.PAGE_EXISTS;
            }
    
            // Handle printing 6 pages per sheet
            if (layout.pagesPerSheet == 6) {
                // Available space for each page
                double availableWidth = (printWidth - 3 * sideMargin) / 2;
                double availableHeight = (printHeight - 4 * verticalMargin) / 3;
        
                // Largest scaling factor that fits the page in its cell
                double ratio = Math.min(availableWidth / printHeight, availableHeight / printWidth);
        
                // Starting positions for the pages
                double yPos = verticalMargin + (availableHeight - printWidth * ratio) / 2;
                double yPos2 = yPos + availableHeight + verticalMargin;
                double yPos3 = yPos2 + availableHeight + verticalMargin;
                double xPos = sideMargin + (availableWidth - printHeight * ratio) / 2;
                double xPos2 = xPos + availableWidth + sideMargin;
                double xRot = printWidth - xPos;
                double xRot2 = printWidth - xPos2;
        
                // Which page are we currently drawing?
                int pageNumber = layout.pagesPerSheet * startIndex;
                if (pageNumber >= layout.pageCount) {
                    return Printable.NO_SUCH_PAGE;
                }
                try {
                    // Print the first page
                    printCell(pageNumber++, ratio, yPos, xPos, yPos, xRot2);
                    // Print the second page
                    printCell(pageNumber++, ratio, yPos2, xPos, yPos2, xRot2);
                    // Print the third page
                    printCell(pageNumber++, ratio, yPos3, xPos, yPos3, xRot2);
                    // Print the fourth page
                    printCell(pageNumber++, ratio, yPos, xPos2, yPos, xRot);
                    // Print the fifth page
                    printCell(pageNumber++, ratio, yPos2, xPos2, yPos2, xRot);
                    // Print the sixth page
                    printCell(pageNumber++, ratio, yPos3, xPos2, yPos3, xRot);
                } catch (Exception ex) {
                    // Stop at the last page
                }
        
                // Let the calling method know there are pages to be printed
                return Printable.PAGE_EXISTS;
            }
    
    
            // Handle printing 9 pages per sheet
            if (layout.pagesPerSheet == 9) {
                // Available space for each page
                double availableWidth = (printWidth - 4 * sideMargin) / 3;
                double availableHeight = (printHeight - 4 * verticalMargin) / 3;
                
                // Largest scaling factor that fits the page in its cell
                double ratio = Math.min(availableWidth / printWidth, availableHeight / printHeight);
                
                // Starting positions for the pages
                double xPos = sideMargin + (availableWidth - printWidth * ratio) / 2;
                double xPos2 = xPos + availableWidth + sideMargin;
                double xPos3 = xPos2 + availableWidth + sideMargin;
                double yPos = verticalMargin + (availableHeight - printHeight * ratio) / 2;
                double yPos2 = yPos + availableHeight + verticalMargin;
                double yPos3 = yPos2 + availableHeight + verticalMargin;
                double yRot = printHeight - yPos;
                double yRot2 = printHeight - yPos2;
                double yRot3 = printHeight - yPos3;
                
                // Which page are we currently drawing?
                int pageNumber = layout.pagesPerSheet * startIndex;
                if (pageNumber >= layout.pageCount) {
                    return Printable.NO_SUCH_PAGE;
                }
                try {
                    // Print the first page
                    printCell(pageNumber++, ratio, xPos, yPos, xPos, yRot3);
                    // Print the second page
                    printCell(pageNumber++, ratio, xPos2, yPos, xPos2, yRot3);
                    // Print the third page
                    printCell(pageNumber++, ratio, xPos3, yPos, xPos3, yRot3);
                    // Print the fourth page
                    printCell(pageNumber++, ratio, xPos, yPos2, xPos, yRot2);
                    // Print the fifth page
                    printCell(pageNumber++, ratio, xPos2, yPos2, xPos2, yRot2);
                    // Print the sixth page
                    printCell(pageNumber++, ratio, xPos3, yPos2, xPos3, yRot2);
                    // Print the seventh page
                    printCell(pageNumber++, ratio, xPos, yPos3, xPos, yRot);
                    // Print the eighth page
                    printCell(pageNumber++, ratio, xPos2, yPos3, xPos2, yRot);
                    // Print the ninth page
                    printCell(pageNumber++, ratio, xPos3, yPos3, xPos3, yRot);
                } catch (Exception ex) {
                    // Stop at the last page
                }

                // Let the calling method know there are pages to be printed
                return Printable.PAGE_EXISTS;
            }
    
            // Handle printing 16 pages per sheet
            if (layout.pagesPerSheet == 16) {
                // Available space for each page
                double availableWidth = (printWidth - 5 * sideMargin) / 4;
                double availableHeight = (printHeight - 5 * verticalMargin) / 4;
        
                // Largest scaling factor that fits the page in its cell
                double ratio = Math.min(availableWidth / printWidth, availableHeight / printHeight);
        
                // Starting positions for the pages
                double xPos = sideMargin + (availableWidth - printWidth * ratio) / 2;
                double xPos2 = xPos + availableWidth + sideMargin;
                double xPos3 = xPos2 + availableWidth + sideMargin;
                double xPos4 = xPos3 + availableWidth + sideMargin;
                double yPos = verticalMargin + (availableHeight - printHeight * ratio) / 2;
                double yPos2 = yPos + availableHeight + verticalMargin;
                double yPos3 = yPos2 + availableHeight + verticalMargin;
                double yPos4 = yPos3 + availableHeight + verticalMargin;
                double yRot = printHeight - yPos;
                double yRot2 = printHeight - yPos2;
                double yRot3 = printHeight - yPos3;
                double yRot4 = printHeight - yPos4;
                
                // Which page are we currently drawing?
                int pageNumber = layout.pagesPerSheet * startIndex;
                if (pageNumber >= layout.pageCount) {
                    return Printable.NO_SUCH_PAGE;
                }
                try {
                    // Print the first page
                    printCell(pageNumber++, ratio, xPos, yPos, xPos, yRot4);
                    // Print the second page
                    printCell(pageNumber++, ratio, xPos2, yPos, xPos2, yRot4);
                    // Print the third page
                    printCell(pageNumber++, ratio, xPos3, yPos, xPos3, yRot4);
                    // Print the fourth page
                    printCell(pageNumber++, ratio, xPos4, yPos, xPos4, yRot4);

                    // Print the fifth page
                    printCell(pageNumber++, ratio, xPos, yPos2, xPos, yRot3);
                    // Print the sixth page
                    printCell(pageNumber++, ratio, xPos2, yPos2, xPos2, yRot3);
                    // Print the seventh page
                    printCell(pageNumber++, ratio, xPos3, yPos2, xPos3, yRot3);
                    // Print the eighth page
                    printCell(pageNumber++, ratio, xPos4, yPos2, xPos4, yRot3);

                    // Print the ninth page
                    printCell(pageNumber++, ratio, xPos, yPos3, xPos, yRot2);
                    // Print the tenth page
                    printCell(pageNumber++, ratio, xPos2, yPos3, xPos2, yRot2);
                    // Print the eleventh page
                    printCell(pageNumber++, ratio, xPos3, yPos3, xPos3, yRot2);
                    // Print the twelfth page
                    printCell(pageNumber++, ratio, xPos4, yPos3, xPos4, yRot2);

                    // Print the thirteenth page
                    printCell(pageNumber++, ratio, xPos, yPos4, xPos, yRot);
                    // Print the fourteenth page
                    printCell(pageNumber++, ratio, xPos2, yPos4, xPos2, yRot);
                    // Print the fifteenth page
                    printCell(pageNumber++, ratio, xPos3, yPos4, xPos3, yRot);
                    // Print the sixteenth page
                    printCell(pageNumber++, ratio, xPos4, yPos4, xPos4, yRot);
                } catch (Exception ex) {
                    // Stop at the last page
                }

                // Let the calling method know there are pages to be printed
                return Printable.PAGE_EXISTS;
            }

            return Printable.PAGE_EXISTS;
        } else {
            // One page per sheet just gets passed through
            return layout.pageable.getPrintable(startIndex).print(g, pageFormat, pageIndex);
        }
    }
    
    /**
     * Prints a single cell of a page.
     * @param cellIndex  Index of the page to be printed.
     * @param scale  Scaling factor to be used for scaling the printed cell.
     * @param x1  x-coordinate of origin for a portrait page.
     * @param y1  y-coordinate of origin for a portrait page.
     * @param x2  x-coordinate of origin for a rotated page.
     * @param y2  y-coordinate of origin for a rotated page.
     * @return print status code: 0 = page exists, 1 = no such page
     * @throws PrinterException
     */
    private int printCell(int cellIndex, double scale, double x1, double y1, double x2, double y2) throws PrinterException {
        int status = Printable.PAGE_EXISTS;
        AffineTransform oldAT = canvas.getTransform();
        Printable printable = layout.pageable.getPrintable(cellIndex);
        PageFormat pageFmt = layout.pageable.getPageFormat(cellIndex);
        boolean portrait = pageFmt.getOrientation() == PageFormat.PORTRAIT;
        
        if (portrait) {
            canvas.translate(x1, y1);
        } else {
            canvas.translate(x2, y2);
            canvas.rotate(-Math.PI / 2);
        }
        
        canvas.scale(scale, scale);
        status = printable.print(canvas, pageFormat, cellIndex);
        
        // Draw a frame around the cell
        canvas.drawRect(0, 0, (portrait ? printWidth : printHeight), (portrait ? printHeight : printWidth));
        canvas.setTransform(oldAT);
        
        return status;
    }
}
