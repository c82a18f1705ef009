package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;
import java.util.Map;

/**
 * A note's backgrounds as stored in NoteModel: the document background, the per-page ones keyed
 * by page id, and whether the document background applies to every page.
 */
public class NoteBackground implements Serializable {

    private boolean useDocBKGround;
    private BkGroundRes docBKGround;
    private Map<String, BkGroundRes> pageBKGroundMap;

    public boolean isUseDocBKGround() {
        return useDocBKGround;
    }

    public void setUseDocBKGround(boolean useDocBKGround) {
        this.useDocBKGround = useDocBKGround;
    }

    public BkGroundRes getDocBKGround() {
        return docBKGround;
    }

    public void setDocBKGround(BkGroundRes docBKGround) {
        this.docBKGround = docBKGround;
    }

    public Map<String, BkGroundRes> getPageBKGroundMap() {
        return pageBKGroundMap;
    }

    public void setPageBKGroundMap(Map<String, BkGroundRes> pageBKGroundMap) {
        this.pageBKGroundMap = pageBKGroundMap;
    }
}
