package com.vallezo.android.sdk.scribble.provider;

import android.content.Context;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BaseNoteProvider implements NoteProviderBase {

    @Override
    public OperatorGroup loadDeleteNoteOperator() {
        // Matches notes whose status is 0 or 2.
        return OperatorGroup.clause().or(NoteModel_Table.status.eq(0)).or(NoteModel_Table.status.eq(2));
    }

    /**
     * Walks up the parent chain from the child. Returns false if either note is missing, if the
     * parent is a document, or when a blank parent id ends the chain.
     */
    @Override
    public boolean isChildLibrary(Context context, String childId, String parentId) {
        NoteModel childNote = loadNote(childId);
        NoteModel parentNote = loadNote(parentId);
        if (parentNote != null && childNote != null && !parentNote.isDocument()) {
            while (childNote != null) {
                if (StringUtils.isNotBlank(childNote.getParentUniqueId())) {
                    if (childNote.getParentUniqueId().equals(parentId)) {
                        return true;
                    } else {
                        childNote = loadNote(childNote.getParentUniqueId());
                    }
                } else {
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public String getNoteAbsolutePath(Context context, String id, final String levelDivider) {
        // Returns null for a null or empty id.
        if (StringUtils.isNullOrEmpty(id)) {
            return null;
        }
        NoteModel note = loadNote(id);
        String path = "";
        ArrayList<String> titleList = new ArrayList<>();
        // Titles are collected leaf to root, stopping when no parent loads or its unique id is
        // blank.
        do {
            titleList.add(note.getTitle());
            note = loadNote(note.getParentUniqueId());
        } while (note != null && StringUtils.isNotBlank(note.getUniqueId()));
        Collections.reverse(titleList);
        StringBuilder pathBuilder = new StringBuilder(path);
        // Each title gets a leading divider, so with "/" the result is "/Root/Child".
        for (String title : titleList) {
            pathBuilder.append(levelDivider).append(title);
        }
        return pathBuilder.toString();
    }
}
