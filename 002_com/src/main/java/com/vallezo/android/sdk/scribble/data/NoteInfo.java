/*
 * Holds the editing state of one open note: page position and count, background, page and document
 * ids, open, dirty and encryption flags, the current page's info and the viewport scale. Every
 * setter returns this, so create() can be followed by a chain of calls. Fields are public and can
 * also be read or written directly, bypassing the accessors; only getCurrentPageInfo does more
 * than a plain read.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.scribble.data.bean.PageInfo;

public class NoteInfo {
    public int currentPageIndex;
    public int pageCount;
    public BkGroundRes currentBackground;
    public boolean useDocBKGround;

    public String currentPageUniqueId;
    public boolean isDocOpened;
    public String documentUniqueId;
    public String parentUniqueId;
    public boolean dirty;
    /**
     * Zero means unencrypted; hasEncryption treats any other value as encrypted.
     */
    public int encryptionType = 0;
    public PageInfo currentPageInfo;
    /**
     * Starts at 1.0 rather than the float default of 0.
     */
    public float viewPortScale = 1.0f;

    public static NoteInfo create() {
        return new NoteInfo();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public BkGroundRes getCurrentBackground() {
        return currentBackground;
    }

    public boolean isUseDocBKGround() {
        return useDocBKGround;
    }

    public String getCurrentPageUniqueId() {
        return currentPageUniqueId;
    }

    public boolean isDocOpened() {
        return isDocOpened;
    }

    public String getDocumentUniqueId() {
        return documentUniqueId;
    }

    public NoteInfo setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
        return this;
    }

    public NoteInfo setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public NoteInfo setCurrentBackground(BkGroundRes currentBackground) {
        this.currentBackground = currentBackground;
        return this;
    }

    public NoteInfo setUseDocBKGround(boolean useDocBKGround) {
        this.useDocBKGround = useDocBKGround;
        return this;
    }

    public NoteInfo setCurrentPageUniqueId(String currentPageUniqueId) {
        this.currentPageUniqueId = currentPageUniqueId;
        return this;
    }

    public NoteInfo setDocOpened(boolean docOpened) {
        isDocOpened = docOpened;
        return this;
    }

    public NoteInfo setDocumentUniqueId(String documentUniqueId) {
        this.documentUniqueId = documentUniqueId;
        return this;
    }

    public NoteInfo setParentUniqueId(String parentUniqueId) {
        this.parentUniqueId = parentUniqueId;
        return this;
    }

    public NoteInfo setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    /**
     * Compares against the zero-based last index: with pageCount 5, only index 4 counts as last;
     * with pageCount 0, only index -1 would match.
     */
    public boolean isLastPage() {
        return currentPageIndex == pageCount - 1;
    }
    public NoteInfo setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
        return this;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public boolean hasEncryption(){
        return  encryptionType != 0;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Lazily creates an empty PageInfo when none is held, so the result is never null; later calls
     * return that same stored object, so edits made to it persist.
     */
    public PageInfo getCurrentPageInfo() {
        if(currentPageInfo == null) {
            currentPageInfo = new PageInfo();
        }
        return currentPageInfo;
    }

    /**
     * Passing null makes the next getCurrentPageInfo call create a fresh empty PageInfo.
     */
    public NoteInfo setCurrentPageInfo(PageInfo currentPageInfo) {
        this.currentPageInfo = currentPageInfo;
        return this;
    }

    public float getViewPortScale() {
        return viewPortScale;
    }

    public NoteInfo setViewPortScale(float viewPortScale) {
        this.viewPortScale = viewPortScale;
        return this;
    }
}
