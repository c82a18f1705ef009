package com.vallezo.android.sdk.data.model.push;

import com.alibaba.fastjson.annotation.JSONField;

public class OnyxSyncPush {

    /**
     * Document base : {"type":"stacks","document_id": ""}
     */
    public final static String STORAGE_SYNC = "stacks";

    /**
     * Information for notebook tree sync : {"type":"note_tree","document_id": ""}
     */
    public final static String NOTE_TREE_SYNC = "note_tree";

    /**
     * Information for notebook content sync: {"type":"note_content","document_id": ""}
     */
    public final static String NOTE_CONTENT_SYNC = "note_content";

    /**
     * Starts as STORAGE_SYNC. Set it to NOTE_TREE_SYNC or NOTE_CONTENT_SYNC for notebook syncs.
     */
    public String type = STORAGE_SYNC;

    /**
     * fastjson reads and writes this under the key document_id, not the field name.
     */
    @JSONField(name = "document_id")
    public String documentId;
}
