/*
 * Holds a note's background settings: a document-wide background, a flag choosing whether to use
 * it, and per-page backgrounds keyed by page id. buildBackground gathers all three into a
 * NoteBackground.
 */
package com.vallezo.android.sdk.scribble.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class NoteResource {

    /**
     * Recreates a default through BkGroundRes.create when the field is null, as it is after clear,
     * so the result is never null.
     */
    @NonNull
    public BkGroundRes getDocBKGround() {
        if (docBKGround == null){
            docBKGround = BkGroundRes.create();
        }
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
    public BkGroundRes getPageBkGround(String pageId){
        // Null for page ids with no entry.
        return pageBkGroundMap.containsKey(pageId)  ? pageBkGroundMap.get(pageId): null;
    }

    public void setPageBkGround(String pageId, BkGroundRes bkGroundRes){
        pageBkGroundMap.put(pageId, bkGroundRes);
    }

    public void clearPageBkGround(){
        pageBkGroundMap.clear();
    }

    public void setPageBKGroundMap(Map<String, BkGroundRes> pageBKGroundMap) {
        this.pageBkGroundMap = pageBKGroundMap;
    }

    public void removePageBKGround(String pageId){
        pageBkGroundMap.remove(pageId);
    }

    /**
     * Takes the document background through getDocBKGround so the built background never gets a
     * null one; the page map is handed over by reference.
     */
    public NoteBackground buildBackground(){
        NoteBackground background = new NoteBackground();
        background.setUseDocBKGround(useDocBKGround);
        background.setDocBKGround(getDocBKGround());
        background.setPageBKGroundMap(pageBkGroundMap);
        return background;
    }

    /**
     * Leaves the document background null; the next getDocBKGround call recreates a default.
     */
    public void clear(){
        pageBkGroundMap.clear();
        useDocBKGround = false;
        docBKGround = null;
    }

    /**
     * key:pageId
     * value:bkGroundRes
     */
    private Map<String, BkGroundRes> pageBkGroundMap = new HashMap<>();

    private BkGroundRes docBKGround = BkGroundRes.create();
    private boolean useDocBKGround = false;
}
