/*
 * Holds one reading-statistics entry on top of BaseStatisticsModel: position and progress in a
 * book, the book's path, title, name and author list, any quoted text with a note, comment or
 * score, and a hideRecord flag. Each field sits behind a plain getter and setter. Nothing here
 * checks or derives values, and every field is stored as given.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;

public class OnyxStatisticsModel extends BaseStatisticsModel {

    /**
     * A float that is 0 until set; no range is enforced.
     */
    private float readingProgress;
    private String position;
    private String chapter;
    private String accountId;
    private String orgText;
    private String note;
    private String path;
    private String title;
    private String name;
    /**
     * The setter keeps the caller's list object itself rather than a copy, so later changes to
     * that list show through here.
     */
    private List<String> author;
    /**
     * lastPage, currPage, durationTime and score are boxed, so they stay null until set, unlike
     * readingProgress and hideRecord; unboxing a null one into an int or long throws
     * NullPointerException.
     */
    private Integer lastPage;
    private Integer currPage;
    private Long durationTime;
    private String comment;
    private Integer score;
    /**
     * False until setHideRecord is called.
     */
    private boolean hideRecord;

    public float getReadingProgress() {
        return readingProgress;
    }

    public void setReadingProgress(float readingProgress) {
        this.readingProgress = readingProgress;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getOrgText() {
        return orgText;
    }

    public void setOrgText(String orgText) {
        this.orgText = orgText;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAuthor() {
        return author;
    }

    public void setAuthor(List<String> author) {
        this.author = author;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public boolean isHideRecord() {
        return hideRecord;
    }

    public void setHideRecord(boolean hideRecord) {
        this.hideRecord = hideRecord;
    }
}
