/*
 * Checks that an edit-text shape lays its text out with its style's size and width, registers hits
 * only where its glyphs are, and wraps when the width shrinks. It also checks the span font-height
 * helper against an EditText's font metrics. Native graphics mode is used so that layout widths
 * come from real font measurement.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.widget.EditText;

import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.shape.EditTextShape;
import com.vallezo.android.sdk.scribble.utils.SpanUtils;
import com.vallezo.android.sdk.scribble.utils.StaticLayoutWrapper;
import com.vallezo.android.sdk.scribble.utils.TextLayoutWrapperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLayoutTest {

    @Test
    public void laysOutAndMeasuresPerCharacter() {
        // The points start at (100,100), and the hit tests below measure from that corner.
        EditTextShape text = TestShapes.shape(new EditTextShape(), "p1", 100, 100, 300, 200);
        ShapeTextStyle style = new ShapeTextStyle();
        style.setTextSize(20);
        style.setTextWidth(200);
        text.setTextStyle(style);
        text.setText("Hello world");

        StaticLayoutWrapper layout = TextLayoutWrapperUtils.createTextLayout(text);
        assertEquals(1, layout.getLineCount());
        float helloWidth = layout.getPrimaryHorizontal(5);
        // Offset 5 is the end of "Hello" and offset 11 is the end of the whole string, so the
        // first width must lie strictly inside the line.
        assertTrue(helloWidth > 20 && helloWidth < layout.getPrimaryHorizontal(11));
        assertEquals(20, style.getTextSize(), 0);

        float lineHeight = layout.getHeight();
        // Half a line down, points just right of the first glyph and just past "Hello" both hit. A
        // point at x=290, still inside the 300-wide points but past the text, misses, and so does
        // a point two lines down.
        assertTrue(text.hitTest(102, 100 + lineHeight / 2, 0));
        assertTrue(text.hitTest(100 + helloWidth + 2, 100 + lineHeight / 2, 0));
        assertFalse(text.hitTest(290, 100 + lineHeight / 2, 0));
        assertFalse(text.hitTest(102, 100 + lineHeight * 2, 0));

        // The change reaches the shape through the same style object set earlier. At width 60,
        // "Hello world" no longer fits and wraps to two lines.
        style.setTextWidth(60);
        assertEquals(2, TextLayoutWrapperUtils.createTextLayout(text).getLineCount());

        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setTextSize(20);
        Paint.FontMetrics metrics = editText.getPaint().getFontMetrics();
        // The expected height is the font's top-to-bottom extent minus 4, for the argument 2,
        // rounded up to an int.
        assertEquals((int) Math.ceil(metrics.bottom - metrics.top - 4), SpanUtils.calculateSpanTextFontHeight(editText, 2));
    }
}
