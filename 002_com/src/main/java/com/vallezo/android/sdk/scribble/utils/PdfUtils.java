/*
 * Opens a PDF through the native wrapper either to render one page into a new bitmap or to count
 * its pages. Each call makes its own wrapper, closes it in finally, and shares no state; failures
 * give null or 0.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.vallezo.android.sdk.neopdf.NeoPdfNative;

public class PdfUtils {

    @WorkerThread
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static Bitmap pdfPageBitmap(final String filePath, final int pageIndex,final int width, final int height, @NonNull final Bitmap.Config config) {
        final NeoPdfNative neoPdfNative = new NeoPdfNative();
        Bitmap resultBitmap = null;
        try {
            final int ret = neoPdfNative.openDocument(filePath, "");
            if (ret != NeoPdfNative.NO_ERROR) {
                return null;
            }
            int pageCount = neoPdfNative.pageCount();
            // A page index equal to or above the count is rejected, e.g. three pages and index 3
            // gives null; negative indexes are not checked here.
            if (pageCount <= pageIndex) {
                return null;
            }
            resultBitmap = Bitmap.createBitmap(width, height, config);
            // Pre-fills white so any area the render leaves untouched is white.
            resultBitmap.eraseColor(Color.WHITE);
            neoPdfNative.renderPage(pageIndex, 0, 0, width, height, 0, resultBitmap);
        } catch (Exception e) {
            // An exception after createBitmap still returns that bitmap, possibly only partly
            // rendered.
            e.printStackTrace();
        } finally {
            neoPdfNative.closeDocument();
        }
        return resultBitmap;
    }

    @WorkerThread
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public int pdfPageCount(final String filePath) {
        final NeoPdfNative neoPdfNative = new NeoPdfNative();
        int pageCount = 0;
        try {
            final int ret = neoPdfNative.openDocument(filePath, "");
            if (ret != NeoPdfNative.NO_ERROR) {
                return 0;
            }
            // An open failure also gives 0, indistinguishable from an empty document.
            pageCount = neoPdfNative.pageCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            neoPdfNative.closeDocument();
        }
        return pageCount;
    }
}
