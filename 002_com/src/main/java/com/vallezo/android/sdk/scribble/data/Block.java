/*
 * Groups handwriting shapes into lines by vertical overlap, aligns the left edges of lines that
 * start near one another, and joins the lines' text. Shapes arrive through the constructor and
 * addShape, startAlign shifts the line rects, and generateText reads each line's cached text
 * followed by a space.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.hwr.HWRLayoutConfig;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.ArrayList;
import java.util.List;

public class Block {

    public static final String HWR_SENTENCE_EDN_WITH_SPACE = " ";

    private HWRLayoutConfig config;
    private List<Line> lines;

    public Block(final Shape shape, final HWRLayoutConfig config) {
        this.config = config;
        lines = new ArrayList<>();
        Line line = new Line(shape, config);
        lines.add(line);
    }

    /**
     * Finds the leftmost line, snaps every line within the threshold to its left edge and recurses
     * on the rest. The reference line always moves by 0 and leaves the list, so each pass shrinks
     * it. Example: with threshold 10 and lefts 100, 105 and 140, the line at 105 shifts by -5 and
     * the line at 140 is recursed alone.
     */
    private void alignLineStarts(final List<Line> lines) {
        if (lines.isEmpty() || lines.size() == 1) {
            return;
        }
        Line referenceLine = lines.get(0);
        for (final Line line : lines) {
            if (line.getRect().left < referenceLine.getRect().left) {
                referenceLine = line;
            }
        }
        List<Line> filteredLineList = new ArrayList<>();
        for (Line line : lines) {
            float translateX = referenceLine.getRect().left - line.getRect().left;
            if (Math.abs(translateX) <= config.getLineStartAlignThreshold()) {
                line.translate(translateX, 0);
            } else {
                filteredLineList.add(line);
            }
        }
        alignLineStarts(filteredLineList);
    }

    private boolean isLineInShapeRange(final Line line, final RectF shapeRect) {
        // The shape rect is inset by this fraction of its height at top and bottom. For top 0,
        // bottom 100 and 0.2, the probes are y=20, 50 and 80, each tested strictly inside the line
        // rect.
        float offsetY = shapeRect.height() * config.getTextOnLineHeightRangePercentage();
        float top = shapeRect.top + offsetY;
        float bottom = shapeRect.bottom - offsetY;
        return isYInsideRect(line.getRect(), top) ||
                isYInsideRect(line.getRect(), shapeRect.centerY()) ||
                isYInsideRect(line.getRect(), bottom);
    }

    private boolean isYInsideRect(RectF rect, float y) {
        return y > rect.top && y < rect.bottom;
    }

    public void addShape(final Shape shape) {
        RectF shapeRect = shape.getRawPointRect();
        // The first matching line in list order takes the shape; if none matches, a new line is
        // started.
        for (final Line line : lines) {
            if (isLineInShapeRange(line, shapeRect)) {
                line.addShape(shape);
                return;
            }
        }
        Line line = new Line(shape, config);
        getLines().add(line);
    }

    public void startAlign() {
        if (lines.isEmpty()) {
            return;
        }
        alignLineStarts(lines);
    }

    public List<Line> getLines() {
        return lines;
    }

    public String generateText() {
        StringBuilder sb = new StringBuilder();
        for (Line line : lines) {
            sb.append(line.getLineText());
            sb.append(HWR_SENTENCE_EDN_WITH_SPACE);
        }
        return sb.toString();
    }
}
