/*
 * Links one document to one library by their unique ids, so a document in several libraries has
 * one row per library; LocalDataProvider adds, moves and deletes these rows.
 */
package com.vallezo.android.sdk.data.model;

public class MetadataCollection extends BaseData {

    private String documentUniqueId;
    private String libraryUniqueId;

    public String getDocumentUniqueId() {
        return documentUniqueId;
    }

    public void setDocumentUniqueId(String documentUniqueId) {
        this.documentUniqueId = documentUniqueId;
    }

    public String getLibraryUniqueId() {
        return libraryUniqueId;
    }

    public void setLibraryUniqueId(String libraryUniqueId) {
        this.libraryUniqueId = libraryUniqueId;
    }

    /**
     * Builds an unsaved link; callers such as moveMetadataCollection call save on it.
     */
    public static MetadataCollection create(String documentUniqueId, String libraryUniqueId) {
        MetadataCollection collection = new MetadataCollection();
        collection.setDocumentUniqueId(documentUniqueId);
        collection.setLibraryUniqueId(libraryUniqueId);
        return collection;
    }
}
