/*
 * Owns one HWRDocument created at construction and forwards open, save and page lookup to it.
 * getDocument exposes that same instance, so calls through either path share the same pages.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.Context;
import android.support.annotation.NonNull;

public class HWRDocumentHelper {

    private HWRDocument document;

    public HWRDocumentHelper() {
        document = new HWRDocument();
    }

    public HWRDocument getDocument() {
        return document;
    }

    public void open(String documentId) {
        document.open(documentId);
    }

    public void save(Context context) {
        document.save(context);
    }

    @NonNull
    public HWRPage getHWRPage(@NonNull final String pageUID) {
        return document.getHWRPage(pageUID);
    }

}
