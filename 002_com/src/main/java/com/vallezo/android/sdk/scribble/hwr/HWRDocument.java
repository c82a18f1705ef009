/*
 * Keeps an insertion-ordered map of HWRPage objects for one document id, keyed by page unique id.
 * open clears the map and records the id. loadPage and getHWRPage create and register a page the
 * first time an id is requested. save calls savePage on every page in the order the pages were
 * first added.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

import org.apache.commons.collections4.map.ListOrderedMap;

/**
 * responsible for create the document objects, also load/save objects.
 */
public class HWRDocument {

    /**
     * ListOrderedMap keeps insertion order, so save visits pages in the order they were first
     * requested.
     */
    private ListOrderedMap<String, HWRPage> pages = new ListOrderedMap<>();
    private String documentId;

    private void clearPages() {
        if (pages != null) {
            pages.clear();
        }
    }

    public void open(String documentId) {
        // Pages of a previously opened document are dropped without savePage, so call save first
        // to keep them.
        clearPages();
        this.documentId = documentId;
    }

    @NonNull
    public void loadPage(final Context context, final String pageUID) {

        HWRPage page;
        // Reusing the mapped page means loading the same id twice reloads one shared object
        // instead of creating a duplicate.
        if (pages.containsKey(pageUID)) {
            page = pages.get(pageUID);
        } else {
            page = new HWRPage();
            page.setPageUniqueId(pageUID);
            pages.put(pageUID, page);
        }
        page.loadPage(context);
    }

    public void save(Context context) {
        if (pages == null) {
            return;
        }

        for (Map.Entry<String, HWRPage> entry : pages.entrySet()) {
            entry.getValue().savePage(context);
        }
    }

    @NonNull
    public HWRPage getHWRPage(@NonNull final String pageUID) {
        HWRPage page;
        if (!pages.containsKey(pageUID)) {
            page = new HWRPage();
            page.setPageUniqueId(pageUID);
            pages.put(pageUID, page);
        }

        // Reading the map after the possible insert gives both branches the same mapped page.
        page = pages.get(pageUID);
        page.ensurePageLoaded(null);
        return page;
    }
}
