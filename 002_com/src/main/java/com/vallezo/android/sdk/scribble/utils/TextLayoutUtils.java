/*
 * Builds Android StaticLayouts for text shapes and turns a text shape into a PdfTextRun of
 * positioned characters. Every layout builder shares one paint setup: size, fake bold, italic, and
 * a typeface loaded from a font file path or picked by whether the text is Chinese. For PDF
 * export, the layout positions each character, offset by the shape's first point. Each baseline is
 * shifted by the gap between default-font and custom-font baselines, which is measured by
 * temporarily rewriting the style's font face.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.vallezo.android.sdk.neopdf.PdfTextRun;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextLayoutUtils {

    public static StaticLayout createTextLayout(Shape shape, TextPaint paint) {
        ShapeTextStyle style = shape.getTextStyle();
        String displayText = shape.getRenderText();
        // The caller's paint is changed in place and keeps these settings after the call.
        buildShapeTextPaint(paint, style, displayText);
        // CLEAR mode makes the glyphs erase what lies beneath them; the else branch resets a mode
        // left on a reused paint by an earlier transparent shape.
        if (shape.isTransparent()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
        }
        CharSequence text = buildDisplayText(style, displayText);
        // The style's text spacing is the line-spacing multiplier, with zero extra spacing and no
        // font padding.
        return new StaticLayout(text, paint, style.getTextWidth(),
                Layout.Alignment.ALIGN_NORMAL, style.getTextSpacing(), 0, false);
    }

    private static CharSequence buildDisplayText(ShapeTextStyle style, String displayText) {
        // Null or empty text becomes "", so the layout always gets a non-null CharSequence.
        if (TextUtils.isEmpty(displayText)) {
            return "";
        }
        return style.isTextUnderline()
                ? createUnderlinedText(displayText)
                : displayText;
    }

    private static SpannableString createUnderlinedText(String displayText) {
        SpannableString spanText = new SpannableString(displayText);
        spanText.setSpan(new UnderlineSpan(), 0, displayText.length(), 0);
        return spanText;
    }

    public static void buildShapeTextPaint(TextPaint paint, ShapeTextStyle style, String displayText) {
        Typeface typeface = getShapeTypeface(style, displayText);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(style.getTextSize());
        paint.setFakeBoldText(style.isTextBold());
        // Only italic is set on the typeface; bold is drawn through the paint's fake-bold flag.
        paint.setTypeface(Typeface.create(typeface, style.isTextItalic() ? Typeface.ITALIC : Typeface.NORMAL));
    }

    public static Typeface getShapeTypeface(ShapeTextStyle style, String displayText) {
        // The font face is a file path and is used only if that file exists. Otherwise a built-in
        // face is chosen from the text.
        if (!StringUtils.isNullOrEmpty(style.getFontFace()) && FileUtils.fileExist(new File(style.getFontFace()))) {
            return Typeface.createFromFile(style.getFontFace());
        }
        return StringUtils.isChinese(displayText) ? Typeface.DEFAULT : Typeface.SANS_SERIF;
    }

    public static StaticLayout createTextLayout(Shape shape) {
        TextPaint paint = new TextPaint();
        paint.setColor(shape.getColor());
        return createTextLayout(shape, paint);
    }

    public static StaticLayout createTextLayout(String displayText, ShapeTextStyle style) {
        TextPaint paint = new TextPaint();
        buildShapeTextPaint(paint, style, displayText);
        // Unlike the shape overload, this applies no underline or transfer mode, and the paint
        // keeps its default colour.
        return new StaticLayout(displayText == null ? "" : displayText, paint, style.getTextWidth(), Layout.Alignment.ALIGN_NORMAL,
                style.getTextSpacing(), 0, false);
    }

    public static PdfTextRun loadTextShapePdfTextRun(final Shape textShape, float rectScale) {
        final String displayText = textShape.getText();
        final ShapeTextStyle style = textShape.getTextStyle();
        final PdfTextRun run = new PdfTextRun();
        // A missing style or empty text gives a run with no characters, colour or font data set.
        if (style == null || StringUtils.isNullOrEmpty(displayText)) {
            return run;
        }
        // This is measured before the layout is built because it rewrites the style's font face
        // and then sets it back.
        final int fontBaselineTranslate = getFontBaseLineTranslate(textShape);
        StaticLayout layout = createTextLayout(textShape);
        final int count = layout.getLineCount();
        // The shape's first point is mapped through its matrix and scaled by rectScale, then used
        // as the origin of the text.
        final TouchPoint centerPoint = new TouchPoint(textShape.getPoints().get(0));
        centerPoint.mapMatrix(textShape.getMatrix());
        centerPoint.scale(rectScale);
        List<PdfTextRun.RunChar> textRunList = new ArrayList<>();
        for (int line = 0; line < count; line++) {
            Rect lineBound = new Rect();
            layout.getLineBounds(line, lineBound);
            final int start = layout.getLineStart(line);
            final int end = layout.getLineEnd(line);
            final int lineDescent = layout.getLineDescent(line);
            // A line's end index includes its trailing line break, which the check below skips.
            for (int i = start; i < end; i++) {
                char ch = displayText.charAt(i);
                if (ch == '\n' || ch == '\r') {
                    continue;
                }
                PdfTextRun.RunChar runChar = new PdfTextRun.RunChar();
                runChar.left = layout.getPrimaryHorizontal(i) + centerPoint.x;
                // Line bottom minus descent is the line baseline. For example, bottom 60, descent
                // 12, origin y 100 and correction 3 give 151.
                runChar.baseline = (lineBound.bottom + centerPoint.y) - lineDescent + fontBaselineTranslate;
                runChar.ch = ch;
                textRunList.add(runChar);
            }
        }
        run.charList = textRunList.toArray(new PdfTextRun.RunChar[0]);
        run.fontColor = textShape.getColor();
        run.fontSize = style.getTextSize();
        run.isBold = style.isTextBold();
        run.isItalic = style.isTextItalic();
        run.isUnderline = style.isTextUnderline();
        return run;
    }

    public static int getFontBaseLineTranslate(Shape shape) {
        final String file = shape.getTextStyle().getFontFace();
        // With no font path, or an empty font file, no correction is needed.
        if (StringUtils.isNullOrEmpty(file) || FileUtils.isEmpty(file)) {
            return 0;
        }
        // Measure with the default font and with the custom font, then restore the custom font face
        int systemFontBaselineTranslate = getFontBaseLine(shape, null);
        int fontBaselineTranslate = getFontBaseLine(shape, file);
        shape.getTextStyle().setFontFace(file);
        // For example, a default-font first baseline of 40 and a custom one of 37 give +3, which
        // is added to every character baseline.
        return systemFontBaselineTranslate - fontBaselineTranslate;
    }

    public static int getFontBaseLine(Shape shape, String file) {
        // As a side effect this leaves the style pointing at the given file, or at null for the
        // default font.
        shape.getTextStyle().setFontFace(file);
        StaticLayout layout = createTextLayout(shape, new TextPaint());
        if (layout.getLineCount() <= 0) {
            return 0;
        }
        // Only the first line's baseline is used; a layout with no lines gives 0.
        return layout.getLineBaseline(0);
    }
}
