/*
 * Wraps a list of CloudTemplate objects as one response object.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.data.model.cloudnote.CloudTemplate;

import java.util.List;

public class NoteTemplateResponse {
    public List<CloudTemplate> list;
}
