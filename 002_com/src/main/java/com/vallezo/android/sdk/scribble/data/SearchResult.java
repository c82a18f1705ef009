/*
 * Serializable record describing one search hit, built through chained setters that each return
 * this object. The three text getters pass their fields through StringUtils.getBlankStr and are
 * marked non-null. The other getters return their fields as stored, so the ids, the title and the
 * highlight list stay null until set.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.utils.StringUtils;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {

    private static final long serialVersionUID = -852853167718853498L;
    /**
     * Stays 0 until setPageIndex is called, since it is a primitive int.
     */
    private int pageIndex;
    private String documentId;
    private String search;
    private String prefix;
    private String suffix;
    /**
     * Holds the caller's list itself, so later changes to that list show up here.
     */
    private List<String> highlightGroupIds;
    private String highlightTextShapeId;
    private String parentId;

    private String noteTitle;

    public SearchResult setHighlightGroupIds(List<String> highlightGroupIds) {
        this.highlightGroupIds = highlightGroupIds;
        return this;
    }

    public SearchResult setHighlightTextShapeId(String highlightTextShapeId) {
        this.highlightTextShapeId = highlightTextShapeId;
        return this;
    }

    public SearchResult setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public SearchResult setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public SearchResult setSearch(String search) {
        this.search = search;
        return this;
    }

    public SearchResult setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchResult setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SearchResult setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public SearchResult setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
        return this;
    }

    public List<String> getHighlightGroupIds() {
        return highlightGroupIds;
    }

    public String getHighlightTextShapeId() {
        return highlightTextShapeId;
    }

    /**
     * Marked with RxJava's NonNull annotation; the non-null guarantee rests on what
     * StringUtils.getBlankStr returns.
     */
    @NonNull
    public String getPrefix() {
        return StringUtils.getBlankStr(prefix);
    }

    @NonNull
    public String getSuffix() {
        return StringUtils.getBlankStr(suffix);
    }

    @NonNull
    public String getSearch() {
        return StringUtils.getBlankStr(search);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getParentId() {
        return parentId;
    }
}
