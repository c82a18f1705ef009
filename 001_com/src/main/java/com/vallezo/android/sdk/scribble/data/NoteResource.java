/*
 * Collects a note's background settings: a document background, a flag for whether to use it, and
 * per-page backgrounds keyed by page id, which buildBackground packs into a NoteBackground of the
 * kind NoteModel stores through its background converter.
 */
package com.vallezo.android.sdk.scribble.data;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class NoteResource {

    private boolean useDocBKGround;
    private BkGroundRes docBKGround = BkGroundRes.create();
    private Map<String, BkGroundRes> pageBkGroundMap = new HashMap<>();

    public NoteResource() {
    }

    public BkGroundRes getDocBKGround() {
        return docBKGround;
    }

    public void setDocBKGround(BkGroundRes docBKGround) {
        this.docBKGround = docBKGround;
    }

    public boolean isUseDocBKGround() {
        return useDocBKGround;
    }

    public void setUseDocBKGround(boolean useDocBKGround) {
        this.useDocBKGround = useDocBKGround;
    }

    @Nullable
    public BkGroundRes getPageBkGround(String pageId) {
        // Returns null both when pageId has no entry and when its entry maps to null.
        return pageBkGroundMap.containsKey(pageId) ? pageBkGroundMap.get(pageId) : null;
    }

    public void setPageBkGround(String pageId, BkGroundRes bkGroundRes) {
        pageBkGroundMap.put(pageId, bkGroundRes);
    }

    public void clearPageBkGround() {
        pageBkGroundMap.clear();
    }

    public void setPageBKGroundMap(Map<String, BkGroundRes> pageBkGroundMap) {
        this.pageBkGroundMap = pageBkGroundMap;
    }

    public void removePageBKGround(String pageId) {
        pageBkGroundMap.remove(pageId);
    }

    public NoteBackground buildBackground() {
        NoteBackground noteBackground = new NoteBackground();
        noteBackground.setUseDocBKGround(useDocBKGround);
        noteBackground.setDocBKGround(getDocBKGround());
        noteBackground.setPageBKGroundMap(pageBkGroundMap);
        return noteBackground;
    }

    /**
     * Unlike clearPageBkGround this also nulls docBKGround, so getDocBKGround and buildBackground
     * yield a null document background until setDocBKGround runs again.
     */
    public void clear() {
        pageBkGroundMap.clear();
        useDocBKGround = false;
        docBKGround = null;
    }
}
