package com.vallezo.android.sdk.scribble.data.model;

/**
 * The last time a document was opened; one row per document.
 */
public class NoteAccessHistory extends BaseNoteModel {

    private String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
