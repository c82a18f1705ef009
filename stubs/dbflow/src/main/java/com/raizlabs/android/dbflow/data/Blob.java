package com.raizlabs.android.dbflow.data;

/**
 * Stand-in for DBFlow 4's Blob: the bytes of a BLOB column.
 */
public class Blob {
    private final byte[] blob;

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
