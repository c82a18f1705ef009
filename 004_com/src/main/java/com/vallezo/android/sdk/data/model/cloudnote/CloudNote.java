/*
 * Groups a note's title, guid, free-form extra string, notebook and attached CloudResource; every
 * setter returns the same note, so a caller can build it in one chained expression.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

public class CloudNote {
    public String title;
    public CloudResource resource;
    public CloudNoteBook noteBook;
    public String guid;
    public String extra;

    public CloudNote setTitle(String title) {
        this.title = title;
        return this;
    }

    public CloudNote setResource(CloudResource resource) {
        this.resource = resource;
        return this;
    }

    public CloudNote setNoteBook(CloudNoteBook book) {
        this.noteBook = book;
        return this;
    }

    public CloudNote setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public CloudNote setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
