/*
 * Pairs a saved CloudNote with a map of string keys to integer results.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import java.util.HashMap;
import java.util.Map;

public class SaveCloudNoteResultBean {
    public CloudNote cloudNote;

    public static SaveCloudNoteResultBean create(CloudNote cloudNote) {
        return new SaveCloudNoteResultBean().setCloudNote(cloudNote);
    }

    public SaveCloudNoteResultBean setCloudNote(CloudNote cloudNote) {
        this.cloudNote = cloudNote;
        return this;
    }

    /**
     * Initialized at construction despite its place after the methods, so create returns a bean
     * with an empty, non-null map.
     */
    public Map<String, Integer> result = new HashMap<>();
}
