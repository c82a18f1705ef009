package com.vallezo.android.sdk.stubs.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.vallezo.android.sdk.neopdf.NeoPdfNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Android's PDF engine behind PdfRenderer, which Robolectric lacks, as a Robolectric
 * shadow: register it and ShadowPdfRendererPage with "shadows=" in robolectric.properties. The
 * document is opened by the NeoPdfNative stand-in, so pages are counted and sized from the file
 * and render white.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;
    final NeoPdfNative document = new NeoPdfNative();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        File copy = File.createTempFile("pdf-renderer", ".pdf");
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            Files.write(copy.toPath(), in.readAllBytes());
        }
        int result = document.openDocument(copy.getPath(), "");
        copy.delete();
        if (result != NeoPdfNative.NO_ERROR) {
            throw new IOException("not a PDF document");
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.pageCount();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= document.pageCount()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[]{PdfRenderer.class, int.class}, new Object[]{realRenderer, index});
    }

    @Implementation
    protected void close() {
        document.closeDocument();
    }
}
