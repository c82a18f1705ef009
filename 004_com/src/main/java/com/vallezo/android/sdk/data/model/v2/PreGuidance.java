/*
 * Data model for one guidance entry with parent and child links, referenced chapters, categories,
 * an ordinal and a numeric status.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

import java.util.List;

public class PreGuidance extends BaseData {
    public String _id;
    public String parent;
    public PreGuidanceDetail child;
    public String ref;
    public List<String> refChapters;
    public List<String> category;
    public int ordinal;
    public int status;
}
