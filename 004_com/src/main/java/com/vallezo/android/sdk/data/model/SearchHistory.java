/*
 * BaseData record holding a single content string behind a getter and setter.
 */
package com.vallezo.android.sdk.data.model;

public class SearchHistory extends BaseData {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
