/*
 * Keeps page records in one serializable map keyed by page id; adding under an existing id
 * replaces the earlier record, and removing an unknown id does nothing.
 */
package com.vallezo.android.sdk.scribble.data;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.bean.PageInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Note page info
 */
public class NotePageInfo implements Serializable{

    /**
     * key:pageId
     * value:pageInfo
     */
    public Map<String, PageInfo> pageInfoMap = new HashMap<>();

    public void addPageInfo(String pageId, PageInfo pageInfo){
        pageInfoMap.put(pageId, pageInfo);
    }

    public void removePageInfo(String pageId){
        pageInfoMap.remove(pageId);
    }

    /**
     * Hands out the live map itself, so edits made through it change this object.
     */
    public Map<String, PageInfo> getPageInfoMap() {
        return pageInfoMap;
    }

    @Nullable
    public PageInfo getPageInfo(String pageID){
        return pageInfoMap.get(pageID);
    }


}
