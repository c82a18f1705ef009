package com.vallezo.android.sdk.stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for a page of Android's PDF engine (see ShadowPdfRenderer): it renders the page of
 * the NeoPdfNative stand-in, white, over the whole bitmap or the given clip.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.renderer = Shadow.extract(renderer);
        this.index = index;
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
        renderer.document.renderPage(index, clip.left, clip.top, clip.width(), clip.height(), 0, destination);
    }

    @Implementation
    protected void close() {
    }
}
