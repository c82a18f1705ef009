/*
 * Collects the arguments for creating a document, with setters that return the same object so
 * calls can be chained; associationType starts at 0 and the other fields at their Java defaults.
 */
package com.vallezo.android.sdk.scribble.data;

public class DocumentCreateArgs {
    public int encryptionType;
    public String digest;
    public int associationType = 0;
    public String associationId;

    public DocumentCreateArgs setDigest(String digest) {
        this.digest = digest;
        return this;
    }

    public DocumentCreateArgs setEncryptionType(int type) {
        this.encryptionType = type;
        return this;
    }

    public DocumentCreateArgs setAssociationType(int associationType) {
        this.associationType = associationType;
        return this;
    }

    public DocumentCreateArgs setAssociationId(String id) {
        this.associationId = id;
        return this;
    }
}
