package com.vallezo.android.sdk.scribble.utils;

import android.widget.EditText;

public class SpanUtils {

    /**
     * This will calculate span text view font height, without the padding on both sides.
     * @param spanTextView span text view
     * @param textPadding text padding
     * @return span text view font height
     */
    public static int calculateSpanTextFontHeight(EditText spanTextView, final int textPadding) {
        // The height runs from the font's top to its bottom, minus the padding on both sides,
        // rounded up. For example, top -20, bottom 5 and padding 2 give 25 - 4 = 21.
        return (int) Math.ceil(spanTextView.getPaint().getFontMetrics().bottom - spanTextView.getPaint().getFontMetrics().top - textPadding * 2);
    }
}
