/*
 * Builds StaticLayoutWrapper layouts for text shapes and turns them into PdfTextRun data. The
 * overloads converge on two builders: one from a Shape, which clones its text style, and one from
 * raw text and a style. Both optionally scale the style by a matrix, fill a TextPaint from the
 * style with a typeface from a font file or a default, then call StaticLayoutWrapper.create.
 * loadTextShapePdfTextRun walks the layout line by line to place each character.
 * getFontBaseLineTranslate compares baselines with and without the custom font to shift those
 * places.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.vallezo.android.sdk.neopdf.PdfTextRun;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.DeviceUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextLayoutWrapperUtils {

    public static final char CHAR_SPACE = ' ';

    /**
     * Passes no matrix, so the style's size and width are used as stored. buildShapeTextPaint
     * overwrites the size, style, typeface and flags on tp but not its color.
     */
    public static StaticLayoutWrapper createTextLayout(Shape textShape, TextPaint tp) {
        return createTextLayout(null, textShape, tp);
    }

    /**
     * Null or empty text yields an empty string. Underlining puts one UnderlineSpan over the whole
     * text.
     */
    private static CharSequence buildDisplayText(final ShapeTextStyle style, final String text) {
        CharSequence displayText = text;
        if (TextUtils.isEmpty(displayText)) {
            return "";
        }
        if (style.isTextUnderline()) {
            displayText = createUnderlinedString(text);
        }
        return displayText;
    }

    private static SpannableString createUnderlinedString(String text) {
        final SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return content;
    }

    /**
     * Bold is faked on the paint rather than chosen as a typeface, while italic is applied through
     * Typeface.create on the chosen base face.
     */
    public static void buildShapeTextPaint(TextPaint tp, final ShapeTextStyle style, final String text) {
        Typeface baseTypeface = getShapeTypeface(style, text);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setTextSize(style.getTextSize());
        tp.setFakeBoldText(style.isTextBold());
        tp.setAntiAlias(true);
        tp.setDither(true);
        int typefaceStyle = style.isTextItalic() ? Typeface.ITALIC : Typeface.NORMAL;
        tp.setTypeface(Typeface.create(baseTypeface, typefaceStyle));
    }

    /**
     * When the font path does not name an existing file, the method falls back to DEFAULT for text
     * that StringUtils.isChinese accepts and to SANS_SERIF otherwise.
     */
    public static Typeface getShapeTypeface(ShapeTextStyle style, final String text) {
        String fontFace = style.getFontFace();
        if (!FileUtils.fileExist(fontFace)) {
            return StringUtils.isChinese(text) ? Typeface.DEFAULT : Typeface.SANS_SERIF;
        }
        return DeviceUtils.createTypefaceFromFile(new File(fontFace));
    }

    public static StaticLayoutWrapper createTextLayout(Shape textShape) {
        return createTextLayout(null, textShape);
    }

    public static StaticLayoutWrapper createTextLayout(String text, ShapeTextStyle style) {
        return createTextLayout(null, text, style);
    }

    /**
     * Uses a fresh paint colored from the shape; every other paint field comes from the style in
     * the next overload.
     */
    public static StaticLayoutWrapper createTextLayout(Matrix matrix, Shape textShape) {
        TextPaint tp = new TextPaint();
        tp.setColor(textShape.getColor());
        return createTextLayout(matrix, textShape, tp);
    }

    /**
     * The style is cloned so that matrix scaling leaves the shape's own style untouched. A
     * transparent shape gets a CLEAR xfermode, so drawing erases pixels. Otherwise any xfermode
     * left on a reused paint is removed.
     */
    public static StaticLayoutWrapper createTextLayout(Matrix matrix, Shape textShape, TextPaint tp) {
        ShapeTextStyle style = textShape.getTextStyle().clone();
        String text = textShape.getRenderText();
        scaleTextStyle(matrix, style);
        buildShapeTextPaint(tp, style, text);

        if (textShape.isTransparent()) {
            tp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            tp.setXfermode(null);
        }
        // Line spacing uses the style's multiplier, with no extra spacing and no font padding.
        return StaticLayoutWrapper.create(buildDisplayText(style, text),
                tp,
                style.getTextWidth(),
                Layout.Alignment.ALIGN_NORMAL,
                style.getTextSpacing(),
                0,
                false);
    }

    /**
     * Unlike the Shape overload, this scales the given style in place, so a non-null matrix
     * changes the caller's style object. Null text lays out as an empty string, and no underline
     * span is added here.
     */
    public static StaticLayoutWrapper createTextLayout(Matrix matrix, String text, final ShapeTextStyle style) {
        TextPaint tp = new TextPaint();
        scaleTextStyle(matrix, style);
        buildShapeTextPaint(tp, style, text);
        return StaticLayoutWrapper.create(text == null ? "" : text,
                tp,
                style.getTextWidth(),
                Layout.Alignment.ALIGN_NORMAL,
                style.getTextSpacing(),
                0,
                false);
    }

    /**
     * Returns an empty run when the style is null or the text is empty. Each x is the layout's
     * unscaled position plus the shape's first point, mapped through the shape matrix and
     * multiplied by renderScale. The layout itself is built with neither the matrix nor
     * renderScale.
     */
    public static PdfTextRun loadTextShapePdfTextRun(Shape textShape, float renderScale) {
        String text = textShape.getRenderText();
        ShapeTextStyle style = textShape.getTextStyle();
        PdfTextRun pdfTextRun = new PdfTextRun();
        if (style == null || StringUtils.isNullOrEmpty(text)) {
            return pdfTextRun;
        }
        // Baseline shift for a custom font, added to every character below; it is 0 when no face
        // is set.
        float translateY = getFontBaseLineTranslate(textShape);
        StaticLayoutWrapper layout = TextLayoutWrapperUtils.createTextLayout(textShape);
        int lineCount = layout.getLineCount();
        TouchPoint offset = new TouchPoint(textShape.getPoints().get(0));
        offset.mapMatrix(textShape.getMatrix());
        offset.scale(renderScale);
        List<PdfTextRun.RunChar> runCharList = new ArrayList<>();
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            RectF lineBounds = new RectF();
            layout.getLineBounds(lineIndex, lineBounds);
            int lineStart = layout.getLineStart(lineIndex);
            int lineEnd = layout.getLineEnd(lineIndex);
            float lineDes = layout.getLineDescent(lineIndex);
            for (int i = lineStart; i < lineEnd; i++) {
                // Indexes the raw render text, which matches the layout text char for char because
                // underlining only adds a span.
                char ch = text.charAt(i);
                if (ch == '\n' || ch == '\r'){
                    continue;
                }
                PdfTextRun.RunChar runChar = new PdfTextRun.RunChar();
                runChar.left = layout.getPrimaryHorizontal(i) + offset.x;
                int prevI = i - 1;
                // for surrogate pair characters, we choose left value of first character as left value of the pair.
                if (prevI >= lineStart && Character.isHighSurrogate(text.charAt(prevI))) {
                    runChar.left = layout.getPrimaryHorizontal(prevI) + offset.x;
                }
                // The baseline is the line's bottom minus its descent, moved by the offset and the
                // font shift. For example, bottom 40, descent 8, offset.y 100 and shift 0 give
                // 132.
                runChar.baseline = lineBounds.bottom + offset.y - lineDes + translateY;
                runChar.ch = ch;
                runCharList.add(runChar);
            }
        }
        pdfTextRun.charList = runCharList.toArray(new PdfTextRun.RunChar[0]);
        pdfTextRun.fontColor = textShape.getColor();
        pdfTextRun.fontSize = style.getTextSize();
        pdfTextRun.isBold = style.isTextBold();
        pdfTextRun.isItalic = style.isTextItalic();
        pdfTextRun.isUnderline = style.isTextUnderline();
        return pdfTextRun;
    }

    /**
     * Returns the first-line baseline with no font face minus the baseline with the shape's face;
     * baselines of 30 and 27 give 3. It returns 0 when the face is null or empty or
     * FileUtils.isEmpty reports it empty.
     */
    public static float getFontBaseLineTranslate(Shape textShape) {
        String fontFace = textShape.getTextStyle().getFontFace();
        if (StringUtils.isNullOrEmpty(fontFace) || FileUtils.isEmpty(fontFace)) {
            return 0;
        }
        float y1 = getFontBaseLine(textShape, null);
        float y2 = getFontBaseLine(textShape, fontFace);
        // Leaves the style holding its original face after the two measuring calls.
        textShape.getTextStyle().setFontFace(fontFace);
        return y1 - y2;
    }

    /**
     * Writes the face into the shape's own style before measuring, so callers must put the
     * previous face back. A layout with no lines gives 0.
     */
    public static float getFontBaseLine(Shape textShape, String fontFace) {
        textShape.getTextStyle().setFontFace(fontFace);
        StaticLayoutWrapper layout = createTextLayout(textShape, new TextPaint());
        if (layout.getLineCount() <= 0) {
            return 0;
        }
        return layout.getLineBaseline(0);
    }

    private static void scaleTextStyle(Matrix matrix, final ShapeTextStyle style) {
        if (matrix == null) {
            return;
        }
        // Uses the larger axis scale so the text keeps its proportions. With x scale 2, y scale
        // 1.5 and point scale 1, both size and width are multiplied by 2.
        float[] scaleXY = getMatrixScale(matrix, style);
        float textScale = Math.max(scaleXY[0], scaleXY[1]);
        style.setTextSize(style.getTextSize() * textScale);
        style.setTextWidth(style.getTextWidth() * textScale);
    }

    private static float[] getMatrixScale(Matrix matrix, final ShapeTextStyle style) {
        float[] values = new float[2];
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (matrix != null && style != null) {
            float[] valueArray = new float[9];
            matrix.getValues(valueArray);
            // Only the MSCALE_X and MSCALE_Y matrix entries are read, each multiplied by the
            // style's point scale.
            scaleX = valueArray[Matrix.MSCALE_X] * style.getPointScale();
            scaleY = valueArray[Matrix.MSCALE_Y] * style.getPointScale();
        }
        values[0] = scaleX;
        values[1] = scaleY;
        return values;
    }

}
