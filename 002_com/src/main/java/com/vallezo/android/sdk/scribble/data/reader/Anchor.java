/*
 * Declares a reader position as properties that can be read and written. Page and selection ranges
 * sit alongside the layout state around them: text style, viewport, orientation, status bars,
 * column count and image page details. Short string forms of the position are also declared.
 */
package com.vallezo.android.sdk.scribble.data.reader;

import android.graphics.PointF;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageRange;
import com.vallezo.android.sdk.data.ReaderTextStyle;

public interface Anchor {

    void update(Anchor anchor);

    PageRange getSelectionRange();
    /**
     * Each setter is declared to return an Anchor, so implementations can offer chained calls.
     */
    Anchor setSelectionRange(PageRange selectionRange);

    PageRange getPageRange();
    Anchor setPageRange(PageRange pageRange);

    ReaderTextStyle getTextStyle();
    Anchor setTextStyle(ReaderTextStyle textStyle);

    int getOrientation();
    Anchor setOrientation(int orientation);

    RectF getViewport();
    Anchor setViewport(RectF viewport);

    boolean isSystemStatusBarEnabled();
    Anchor setSystemStatusBarEnabled(boolean systemStatusBarEnabled);

    boolean isReaderStatusBarEnabled();
    Anchor setReaderStatusBarEnabled(boolean readerStatusBarEnabled);

    int getMode();
    Anchor setMode(int mode);

    int getRegularType();
    Anchor setRegularType(int regularType);

    PointF getStartDisplay();
    Anchor setStartDisplay(PointF startDisplay);

    RectF getWordAverageSize();
    Anchor setWordAverageSize(RectF wordAverageSize);

    String getQuote();
    Anchor setQuote(String quote);

    boolean isImagePage();
    Anchor setImagePage(boolean imagePage);

    RectF getImagePageRect();
    Anchor setImagePageRect(RectF imagePageRect);

    int getColumnNumber();
    Anchor setColumnNumber(int columnNumber);

    String getImageReflowSettingsJson();
    Anchor setImageReflowSettingsJson(String imageReflowSettingsJson);

    String getSubPageKey();
    Anchor setSubPageKey(String subPageKey);

    String toRegularTypeString();

    String toShortString();
}
