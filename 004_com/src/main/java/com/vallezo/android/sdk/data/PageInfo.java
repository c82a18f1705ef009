/*
 * Holds a page number as text, never parsed, so a label that is not a number is kept as given.
 */
package com.vallezo.android.sdk.data;

public class PageInfo {
    private String pageNumberString;

    public PageInfo(String pageNumberString) {
        this.pageNumberString = pageNumberString;
    }

    public String getPageNumberString() {
        return pageNumberString;
    }
}
