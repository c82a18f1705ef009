/*
 * Holds one annotation entry as four strings (chapter, time, content and note), with getters and
 * setters that return the bean.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

public class CloudAnnotationBean {
    private String chapter;
    private String time;
    private String content;
    private String note;

    /**
     * Copies all four strings into a new bean; because strings are immutable, later changes to
     * either bean's fields do not affect the other.
     */
    public static CloudAnnotationBean clone(CloudAnnotationBean originBean) {
        CloudAnnotationBean bean = new CloudAnnotationBean();
        bean.setNote(originBean.getNote());
        bean.setContent(originBean.getContent());
        bean.setTime(originBean.getTime());
        bean.setChapter(originBean.getChapter());
        return bean;
    }

    public String getChapter() {
        return chapter;
    }

    /**
     * Each setter returns this, so callers can chain calls when building an entry.
     */
    public CloudAnnotationBean setChapter(String chapter) {
        this.chapter = chapter;
        return this;
    }

    public String getTime() {
        return time;
    }

    public CloudAnnotationBean setTime(String time) {
        this.time = time;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CloudAnnotationBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getNote() {
        return note;
    }

    public CloudAnnotationBean setNote(String note) {
        this.note = note;
        return this;
    }
}
