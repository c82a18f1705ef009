/*
 * Stores one string key and its string value as a DBFlow model row. It has helpers that build an
 * item from any value and parse stored text as a long.
 */
package com.vallezo.android.sdk.scribble.data.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ConfigKeyValueItem extends BaseModel {

    public static final int INVALID_ID = -1;

    private long id = INVALID_ID;

    public String key;

    public String value;

    static public ConfigKeyValueItem create(final String key, Object value) {
        final ConfigKeyValueItem item = new ConfigKeyValueItem();
        item.key = key;
        // String.valueOf turns a null value into the text "null".
        item.value = String.valueOf(value);
        return item;
    }

    public boolean hasValidId() {
        return id > INVALID_ID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    static public long parseLong(final String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception ex) {
        }
        // Any parse failure, including null or non-numeric text, returns -1, the same value as a
        // stored -1.
        return INVALID_ID;
    }

}
