/*
 * Opens a PDF file read-only through PdfRenderer to either draw one page into a new bitmap or
 * count its pages; both methods open, use and then close the renderer and descriptor in a finally
 * block, and catch every exception, printing its stack trace instead of rethrowing.
 */
package com.vallezo.android.sdk.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import java.io.File;

public class PdfUtils {

    private static final String pdfLogTag = "PdfUtils";

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Bitmap pdfPageBitmap(final String filePath, int pageIndex, int width, int height, @NonNull final Bitmap.Config config) {
        ParcelFileDescriptor fileDescriptor = null;
        Bitmap bitmap = null;
        PdfRenderer pdfRenderer = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            // Page indexes are zero-based, so a three-page file returns null for index 3 or
            // higher; the outer finally still closes the renderer and descriptor.
            if (pdfRenderer.getPageCount() <= pageIndex) {
                return null;
            }
            PdfRenderer.Page page = pdfRenderer.openPage(pageIndex);
            try {
                // With no clip or transform passed, the page is stretched to fill the full width
                // by height.
                bitmap = Bitmap.createBitmap(width, height, config);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } finally {
                // The page must be closed before the outer finally closes the renderer.
                page.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fileDescriptor);
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        }
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int pdfPageCount(final String filePath) {
        // Stays 0 when the file cannot be opened or parsed.
        int pageCount = 0;
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer pdfRenderer = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            pageCount = pdfRenderer.getPageCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fileDescriptor);
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        }
        return pageCount;
    }

}
