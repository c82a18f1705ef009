/*
 * Supports text search over note documents. It splits a query into words and finds
 * non-overlapping, case-insensitive occurrences of a query in a shape's text. Each occurrence is
 * wrapped as a SearchResult with the text before and after it, plus the shape's page index. It
 * also picks out shapes by group id, such as those lying near an erase rectangle.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NoteDocument;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.SearchResult;
import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRPage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search utils
 */
public class SearchUtils {

    /**
     * When StringUtils.isAlpha rejects the query, each char becomes its own word. Otherwise the
     * query is split on single spaces into a fixed-size Arrays.asList list, so callers must not
     * add to or remove from it.
     */
    @NonNull
    public static List<String> convertToSearchWord(@NonNull String search) {
        List<String> searchWords = new ArrayList<>();
        //Non alpha search treats each character as one word.
        if (!StringUtils.isAlpha(search)) {
            for (int i = 0, length = search.length(); i < length; ++i) {
                searchWords.add(String.valueOf(search.charAt(i)));
            }
        } else {
            searchWords = Arrays.asList(search.split(" "));
        }
        return searchWords;
    }

    /**
     * Lowercases both the query and the text, then scans forward. searchFrom moves to the end of
     * each match, so hits do not overlap: "aa" in "aaaa" matches at 0 and 2 only. The highlight is
     * cut from the original-case text at the same indices.
     */
    @NonNull
    public static List<SearchResult> searchShapeText(String search, NoteDocument noteDocument, ShapeModel shapeModel) {
        search = search.toLowerCase();
        int startIndex = 0;
        int searchFrom = 0;
        final List<SearchResult> result = new ArrayList<>();
        final String text = shapeModel.getText().toLowerCase();
        while (startIndex != -1) {
            startIndex = text.indexOf(search, searchFrom);
            // When no match is found, startIndex is -1 and this value goes unused because the loop
            // then ends.
            int endIndex = Math.min(startIndex + search.length(), text.length());
            searchFrom = endIndex;
            if (startIndex != -1) {
                String highlight = shapeModel.getText().substring(startIndex, endIndex);
                SearchResult searchResult = createSearchResult(highlight, noteDocument, shapeModel, startIndex);
                result.add(searchResult);
            }
        }
        return result;
    }

    /**
     * The prefix is the text before the match and the suffix the text after it. For example,
     * "Hello world" with highlight "world" at index 6 gives prefix "Hello " and an empty suffix.
     */
    private static SearchResult createSearchResult(String highlight, NoteDocument noteDocument,
                                                   ShapeModel shapeModel, int startIndex) {
        String text = shapeModel.getText();
        SearchResult result = new SearchResult()
                .setParentId(noteDocument.getParentUniqueId())
                .setDocumentId(noteDocument.getDocumentUniqueId())
                .setSearch(highlight)
                .setPageIndex(getShapePageIndex(noteDocument, shapeModel))
                .setHighlightTextShapeId(shapeModel.getShapeUniqueId());
        result.setPrefix(text.substring(0, startIndex));
        result.setSuffix(text.substring(startIndex+highlight.length(), text.length()));
        return result;
    }

    /**
     * Returns the position of the data's page id in the document's page name list. It returns 0
     * when that list is null and -1 when the page id is not in it.
     */
    public static int getHWRDataPageIndex(NoteDocument noteDocument, HWRDataModel hwrDataModel) {
        List<String> pageNameList = noteDocument.getPageNameList().getPageNameList();
        if (pageNameList == null) return 0;
        return pageNameList.indexOf(hwrDataModel.getPageUniqueId());
    }

    /**
     * The test rectangle takes the erase rect's horizontal span and the shape's vertical span, so
     * a shape counts only when its vertical extent overlaps the erase rect, wherever it sits
     * horizontally. For example, an erase rect over y 100..120 picks a shape spanning y 110..150.
     * The same group id can appear more than once in the result.
     */
    public static List<String> getNearbyShapeGroupIds(NotePage notePage, RectF eraseRect) {
        List<String> list = new ArrayList<>();
        for (Shape shape : notePage.getShapeList()) {
            RectF shapeBoundingRect = shape.getBoundingRect();
            RectF intersectRect = new RectF(eraseRect.left, shapeBoundingRect.top, eraseRect.right, shapeBoundingRect.bottom);
            if (intersectRect.intersect(eraseRect)) {
                list.add(shape.getGroupId());
            }
        }
        return list;
    }

    /**
     * Keeps the page's shapes whose group id is in groupIds, in page order. List.contains makes
     * each check linear in the number of ids.
     */
    public static List<Shape> getShapeListByGroupId(HWRPage hwrPage, List<String> groupIds) {
        List<Shape> shapes = new ArrayList<>();
        for (Shape shape : hwrPage.getShapeList()) {
            if (groupIds.contains(shape.getGroupId())) {
                shapes.add(shape);
            }
        }
        return shapes;
    }

    private static int getShapePageIndex(NoteDocument noteDocument, ShapeModel shapeModel) {
        List<String> pageNameList = noteDocument.getPageNameList().getPageNameList();
        if (pageNameList == null) return 0;
        return pageNameList.indexOf(shapeModel.getPageUniqueId());
    }
}
