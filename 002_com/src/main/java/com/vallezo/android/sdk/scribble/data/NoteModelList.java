/*
 * Serializable wrapper for a note list; its size checks treat a null list as empty.
 */
package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;
import java.util.List;

public class NoteModelList implements Serializable {

    private static final long serialVersionUID = 1128511162849647053L;
    public List<NoteModel> noteModels;

    public NoteModelList() {
    }

    public NoteModelList(List<NoteModel> noteModels) {
        this.noteModels = noteModels;
    }

    /**
     * Returns 0 for a null list instead of throwing.
     */
    public int getSize() {
        return noteModels == null ? 0 : noteModels.size();
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }
}
