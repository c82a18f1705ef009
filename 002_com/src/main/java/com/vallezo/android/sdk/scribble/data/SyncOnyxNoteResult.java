/*
 * Extends the service result with the progress, unique id and title of a synced note, and a flag
 * for a single-note result.
 */
package com.vallezo.android.sdk.scribble.data;

public class SyncOnyxNoteResult extends ServiceIntentResult {

    static private final long serialVersionUID = 1884321239698113252L;

    public NoteProgress progress;
    public String uniqueId;
    public String title;
    public boolean singleNoteResult;

    /**
     * These setters return this subclass type, but the inherited status methods return
     * ServiceIntentResult, so chain these setters first.
     */
    public SyncOnyxNoteResult setProgress(NoteProgress value) {
        this.progress = value;
        return this;
    }

    public SyncOnyxNoteResult setNoteUniqueId(String value) {
        this.uniqueId = value;
        return this;
    }

    public SyncOnyxNoteResult setNoteTitle(String value) {
        this.title = value;
        return this;
    }

    public SyncOnyxNoteResult setSingleNoteResult(boolean value) {
        this.singleNoteResult = value;
        return this;
    }
}
