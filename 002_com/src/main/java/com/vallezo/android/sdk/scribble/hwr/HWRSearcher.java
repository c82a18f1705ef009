/*
 * Finds a search string in a note document, both in typed shape text and in handwriting
 * recognition results. Each hit is stored as a SearchResult holding the prefix, the match, the
 * suffix, the highlighted group ids and the page index. Callers set the documents, context and
 * layout config through chained setters, then call execute. For each matching HWR data row,
 * execute loads both page views, regroups nearby handwriting into a text block and scans each line
 * shape by shape. setAbort can stop a running execute between rows, and the results gathered so
 * far are kept.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.Context;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.data.Block;
import com.vallezo.android.sdk.scribble.data.Line;
import com.vallezo.android.sdk.scribble.data.NewShapeDataProvider;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NoteDocument;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.SearchResult;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.BlockUtils;
import com.vallezo.android.sdk.scribble.utils.SearchUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HWRSearcher {

    private Context appContext;
    private String searchContent;
    private NoteDocument noteDocument;
    private HWRDocument hwrDocument;
    private HWRLayoutConfig layoutConfig;
    /**
     * Results accumulate here across execute calls, and getSearchResults returns this same list.
     * isGroupHighlighted also reads it so that a group is not reported twice.
     */
    private List<SearchResult> searchContentResults = new ArrayList<>();
    /**
     * Volatile so that an abort set on another thread is seen by the loop running execute.
     */
    private volatile boolean aborted;

    public HWRSearcher setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    private boolean isAborted() {
        return aborted;
    }

    public HWRSearcher setNoteDocument(NoteDocument noteDocument) {
        this.noteDocument = noteDocument;
        return this;
    }

    public HWRSearcher setHwrDocument(HWRDocument hwrDocument) {
        this.hwrDocument = hwrDocument;
        return this;
    }

    public HWRSearcher setAppContent(Context context) {
        this.appContext = context;
        return this;
    }

    public HWRSearcher setLayoutConfig(HWRLayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
        return this;
    }

    public HWRSearcher setAbort() {
        this.aborted = true;
        return this;
    }

    public void execute() {
        if (StringUtils.isNullOrEmpty(searchContent)) {
            return;
        }
        List<String> searchWords = SearchUtils.convertToSearchWord(searchContent);
        if (searchWords.isEmpty()) {
            return;
        }
        // Typed text is matched against the whole search string. The HWR query below uses only the
        // first search word, so it fetches a broader set of candidates that the per-line checks
        // then narrow.
        List<NewShapeModel> shapeTextModels = NewShapeDataProvider.shapeTextSearch("%" + searchContent + "%");
        for (NewShapeModel shapeTextModel : shapeTextModels) {
            if (isAborted()) {
                return;
            }
            searchContentResults.addAll(SearchUtils.searchShapeText(searchContent, noteDocument, shapeTextModel));
        }
        List<HWRDataModel> hwrDataModels = HWRModelProvider.hwrDataSearch("%" + searchWords.get(0) + "%");
        for (HWRDataModel hwrDataModel : hwrDataModels) {
            if (isAborted()) {
                return;
            }
            // A data row without a group cannot be mapped to strokes on the page, so it is
            // skipped.
            if (StringUtils.isNullOrEmpty(hwrDataModel.getGroupId())) {
                continue;
            }
            int pageIndex = SearchUtils.getHWRDataPageIndex(noteDocument, hwrDataModel);
            searchHWRDataModel(searchContentResults, hwrDataModel, pageIndex);
        }
    }

    private void searchHWRDataModel(final List<SearchResult> searchResults, final HWRDataModel hwrDataModel, int pageIndex) {
        final String pageUniqueId = hwrDataModel.getPageUniqueId();
        final NotePage notePage = noteDocument.getNotePage(appContext, pageUniqueId);
        final HWRPage hwrPage = hwrDocument.getHWRPage(pageUniqueId);
        // Both pages must be loaded before their shape lists are read below.
        hwrPage.ensurePageLoaded(appContext);
        notePage.ensurePageLoaded(appContext);

        // A data row belonging to the page's page-text shape is skipped. Only other groups are
        // aligned and searched.
        if (isHwrPageTextGroup(hwrPage, hwrDataModel)) {
            return;
        }
        Block block = alignMatchedBlock(notePage, hwrPage, hwrDataModel);
        if (block == null) {
            return;
        }
        for (Line line : block.getLines()) {
            if (StringUtils.containsIgnoreCase(line.getLineText(), searchContent)) {
                searchLineMatches(searchResults, line, pageIndex);
            }
        }
    }

    /**
     * Walks the line's shapes in order. A match starts at the first shape that the search string
     * begins with: a search for "hello world" starts at shape "hello". It extends while each
     * following shape's text still occurs inside the search string, and ends early when one shape
     * equals the whole string. Failing that, a shape whose text contains the whole search string
     * ("Smart" for "art") is taken alone as a fuzzy match. Shapes before the match form the
     * prefix; those after it form the suffix.
     */
    private void searchLineMatches(final List<SearchResult> searchResults, final Line line, int pageIndex) {
        List<Shape> allShapes = new ArrayList<>(line.getShapes());
        List<Shape> shapesBeforeSearchContent = new ArrayList<>();
        List<Shape> searchContentShapes = new ArrayList<>();
        List<String> highlightGroupIds = new ArrayList<>();

        boolean find = false;
        boolean isFuzzySearch = false;
        String search = searchContent;
        for (Shape shape : allShapes) {
            if (StringUtils.isNullOrEmpty(shape.getText())) {
                continue;
            }
            // A group that already starts an earlier result cannot start a new match, so the same
            // words are not reported twice.
            if (StringUtils.indexOfIgnoreCase(searchContent, shape.getText()) == 0) {
                if (!isGroupHighlighted(shape.getGroupId())) {
                    find = true;
                }
            }
            // Once a match has started, the first shape whose text is not part of the search
            // string ends it.
            if (find && !StringUtils.containsIgnoreCase(searchContent, shape.getText())) {
                break;
            }
            if (!find && StringUtils.containsIgnoreCase(shape.getText(), searchContent)) {
                if (!isGroupHighlighted(shape.getGroupId())) {
                    isFuzzySearch = true;
                    searchContentShapes.add(shape);
                    highlightGroupIds.add(shape.getGroupId());
                    break;
                }
            }
            if (find) {
                searchContentShapes.add(shape);
                highlightGroupIds.add(shape.getGroupId());
                search = BlockUtils.getShapeListText(searchContentShapes);
            } else {
                shapesBeforeSearchContent.add(shape);
            }
            if (find && StringUtils.safelyEqualsIgnoreCase(searchContent, shape.getText())) {
                break;
            }
        }
        if (!isSearchMatch(searchContentShapes, highlightGroupIds, searchContent, isFuzzySearch)) {
            return;
        }

        allShapes.removeAll(shapesBeforeSearchContent);
        allShapes.removeAll(searchContentShapes);

        String prefix = BlockUtils.getShapeListText(shapesBeforeSearchContent);
        String suffix = BlockUtils.getShapeListText(allShapes);

        // A space is added after the prefix and before the suffix when that piece starts with a
        // letter, which separates it from the matched text.
        if (StringUtils.isNotBlank(prefix) && StringUtils.isAlpha(prefix.charAt(0))) {
            prefix += BlockUtils.SPACE_STR;
        }
        if (StringUtils.isNotBlank(suffix) && StringUtils.isAlpha(suffix.charAt(0))) {
            suffix = BlockUtils.SPACE_STR + suffix;
        }

        // For a fuzzy match, the shape text is split around the hit. Searching "art" in "Smart"
        // gives index 2, so "Sm" joins the prefix, nothing is added before the suffix, and the
        // shown search becomes the slice "art" in the shape's own casing.
        if (isFuzzySearch && StringUtils.isNotBlank(searchContentShapes.get(0).getText())) {
            String text = searchContentShapes.get(0).getText();
            int index = StringUtils.indexOfIgnoreCase(text, searchContent);
            prefix += text.substring(0, index);
            suffix = text.substring(index + searchContent.length(), text.length()) + suffix;
            search = text.substring(index, index + searchContent.length());
        }

        SearchResult searchResult = new SearchResult()
                .setSearch(search)
                .setPrefix(prefix)
                .setSuffix(suffix)
                .setHighlightGroupIds(highlightGroupIds)
                .setPageIndex(pageIndex);
        searchResults.add(searchResult);
    }

    /**
     * A match needs at least one highlighted group. A fuzzy match is accepted as it is. Otherwise
     * the collected shapes' combined text must equal the search string ignoring case, so a run of
     * only "hello" for "hello world" is rejected.
     */
    private boolean isSearchMatch(List<Shape> hitTestShapes, List<String> resultGroundIds, String searchContent, boolean searchContentInShapeText) {
        if (resultGroundIds.isEmpty()) {
            return false;
        }
        if (searchContentInShapeText) {
            return true;
        }
        return StringUtils.safelyEqualsIgnoreCase(BlockUtils.getShapeListText(hitTestShapes), searchContent);
    }

    private boolean isHwrPageTextGroup(final HWRPage hwrPage, final HWRDataModel hwrDataModel) {
        Shape pageTextShape = hwrPage.getHWRPageText();
        return pageTextShape != null && StringUtils.isNotBlank(pageTextShape.getGroupId()) && pageTextShape.getGroupId().equals(hwrDataModel.getGroupId());
    }

    /**
     * Only the first group id of each earlier result is compared, which is the group where that
     * result's match began.
     */
    private boolean isGroupHighlighted(final String groupId) {
        for (SearchResult searchResult : searchContentResults) {
            List<String> highlightGroupIds = searchResult.getHighlightGroupIds();
            if (highlightGroupIds == null || highlightGroupIds.size() <= 0) {
                continue;
            }
            if (highlightGroupIds.get(0).equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the bounds of the data row's strokes on the note page and gathers the groups lying
     * near them. It then fetches the matching HWR shapes and aligns them into lines using the
     * layout config. The caller treats a null block as no match.
     */
    private Block alignMatchedBlock(final NotePage notePage, final HWRPage hwrPage, final HWRDataModel hwrDataModel) {
        final RectF groupRect = notePage.getGroupShapesRect(hwrDataModel.getGroupId());
        final List<String> nearbyGroupIds = SearchUtils.getNearbyShapeGroupIds(notePage, groupRect);
        final List<Shape> nearbyShapeList = SearchUtils.getShapeListByGroupId(hwrPage, nearbyGroupIds);
        return BlockUtils.alignShape(notePage, nearbyShapeList, layoutConfig);
    }

    public List<SearchResult> getSearchResults() {
        return searchContentResults;
    }

}
