/*
 * Models a notebook with a guid, a title and an optional parent notebook, forming a chain toward a
 * root whose parent is null.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

public class CloudNoteBook {
    public String title;
    public CloudNoteBook parent;
    public String guid;

    public CloudNoteBook() {
    }

    public CloudNoteBook(String guid, String title) {
        this.guid = guid;
        this.title = title;
    }

    /**
     * Recurses up the parent chain, so every ancestor is copied into a new instance and the copy
     * shares no notebook object with the original.
     */
    public static CloudNoteBook clone(CloudNoteBook originBook) {
        CloudNoteBook bean = new CloudNoteBook();
        bean.setGuid(originBook.guid);
        bean.setParent(originBook.parent == null ? null : clone(originBook.parent));
        bean.setTitle(originBook.title);
        return bean;
    }

    /**
     * Same as the two-argument constructor; uniqueId becomes the guid.
     */
    public static CloudNoteBook create(String uniqueId, String title) {
        return new CloudNoteBook(uniqueId, title);
    }

    public CloudNoteBook setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public CloudNoteBook setTitle(String title) {
        this.title = title;
        return this;
    }

    public CloudNoteBook setParent(CloudNoteBook parent) {
        this.parent = parent;
        return this;
    }
}
