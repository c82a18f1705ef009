package com.vallezo.android.sdk.scribble.data;

import android.content.Context;

import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A note opened for its pages: the pages come from the note's page list and are loaded on first
 * request, each with the layer info the note keeps for it.
 */
public class NoteDocument {

    private NoteModel noteModel;
    private Map<String, NotePage> pageMap = new HashMap<>();

    public NoteDocument(NoteModel noteModel) {
        this.noteModel = noteModel;
    }

    public String getDocumentUniqueId() {
        return noteModel.getUniqueId();
    }

    public String getParentUniqueId() {
        return noteModel.getParentUniqueId();
    }

    public PageNameList getPageNameList() {
        if (noteModel.pageNameList == null) {
            noteModel.pageNameList = new PageNameList();
        }
        return noteModel.pageNameList;
    }

    public NotePage getNotePage(Context context, String pageUniqueId) {
        NotePage notePage = pageMap.get(pageUniqueId);
        if (notePage == null) {
            notePage = new NotePage(getDocumentUniqueId(), pageUniqueId, null);
            PageInfo pageInfo = NotePageInfoUtils.getPageInfo(noteModel.notePageInfo, pageUniqueId);
            if (pageInfo != null) {
                notePage.setPageInfo(pageInfo);
            }
            pageMap.put(pageUniqueId, notePage);
        }
        notePage.ensurePageLoaded(context);
        return notePage;
    }
}
