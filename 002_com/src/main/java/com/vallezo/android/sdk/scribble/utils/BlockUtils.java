/*
 * Builds alignment Blocks from handwriting shapes and joins recognized text from a shape list.
 * Each align path stamps every shape with a raw rectangle: placement shapes use their own bounding
 * box, page shapes use the note page's rectangle for their group. The path then sorts the shapes
 * by the top edge of that rectangle, seeds a Block with the first shape and adds the rest in
 * order. Finally it calls startAlign and returns the Block, or null when there are no shapes.
 */
package com.vallezo.android.sdk.scribble.utils;

import com.vallezo.android.sdk.scribble.data.Block;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.hwr.HWRLayoutConfig;
import com.vallezo.android.sdk.scribble.hwr.HWRPage;
import com.vallezo.android.sdk.scribble.hwr.HWRType;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.StringUtils;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlockUtils {

    /**
     * Separator inserted between two adjacent alphabetic texts in getShapeListText.
     */
    public static String SPACE_STR = " ";

    /**
     * Returns a new list holding only shapes whose HWR type is text, in their input order, so the
     * caller's list is left unchanged; null or empty input gives an empty list.
     */
    private static List<Shape> filterHwrTypeZeroShapes(List<Shape> shapes) {
        List<Shape> list = new ArrayList<>();
        if (shapes == null || shapes.isEmpty()) {
            return list;
        }
        for (Shape shape : shapes) {
            if (shape.getHwrType() == HWRType.HWR_TYPE_TEXT) {
                list.add(shape);
            }
        }
        return list;
    }


    @Nullable
    public static Block alignPlacementShapes(final HWRPage hwrPage, final HWRLayoutConfig layoutConfig) {
        List<Shape> shapes = hwrPage.getHWRPlacementShapes();
        if (shapes.isEmpty()) {
            return null;
        }
        for (Shape shape : shapes) {
            shape.setRawPointRect(shape.getBoundingRect());
        }
        // Ascending top edge, so the block receives shapes from the top of the page downwards;
        // this sorts the list obtained from the page.
        Collections.sort(shapes, new Comparator<Shape>() {
            @Override
            public int compare(Shape o1, Shape o2) {
                return Float.compare(o1.getRawPointRect().top, o2.getRawPointRect().top);
            }
        });
        Block block = createBlock(shapes, layoutConfig);
        block.startAlign();
        return block;
    }

    @Nullable
    public static Block alignPageShapes(final NotePage notePage, final HWRPage hwrPage, final HWRLayoutConfig layoutConfig) {
        return alignShape(notePage, hwrPage.getShapeList(), layoutConfig);
    }

    /**
     * The sort runs before the text-type filter, and the filter keeps order, so the block still
     * sees text shapes in top-to-bottom order.
     */
    public static Block alignShape(final NotePage notePage, final List<Shape> hwrShapes, final HWRLayoutConfig layoutConfig) {
        if (hwrShapes == null || hwrShapes.isEmpty()) {
            return null;
        }
        for (Shape shape : hwrShapes) {
            // Shapes sharing a group id get the same rectangle, the area the page reports for that
            // whole group.
            shape.setRawPointRect(notePage.getGroupShapesRect(shape.getGroupId()));
        }
        Collections.sort(hwrShapes, new Comparator<Shape>() {
            @Override
            public int compare(Shape o1, Shape o2) {
                return Float.compare(o1.getRawPointRect().top, o2.getRawPointRect().top);
            }
        });
        return alignShape(hwrShapes, layoutConfig);
    }

    @Nullable
    public static Block alignShape(List<Shape> shapes, HWRLayoutConfig layoutConfig) {
        if (shapes == null || shapes.isEmpty()) {
            return null;
        }
        shapes = filterHwrTypeZeroShapes(shapes);
        if (shapes.isEmpty()) {
            return null;
        }
        Block block = createBlock(shapes, layoutConfig);
        block.startAlign();
        return block;
    }

    /**
     * Requires a non-empty list, since the first shape is read unconditionally; both callers
     * return null before reaching here on empty input.
     */
    private static Block createBlock(List<Shape> shapes, HWRLayoutConfig layoutConfig) {
        int size = shapes.size();
        Block block = new Block(shapes.get(0), layoutConfig);
        for (int i = 1; i < size; ++i) {
            block.addShape(shapes.get(i));
        }
        return block;
    }

    /**
     * Concatenates non-empty shape texts, adding a space only when the next shape's text is
     * non-empty and both texts start with an alphabetic character. For "hello", "", "world" the
     * empty middle entry blocks the space, giving "helloworld", while "hello", "world", "!" gives
     * "hello world!".
     */
    public static String getShapeListText(final List<Shape> shapeList) {
        StringBuilder wordText = new StringBuilder();
        int size = shapeList.size();
        for (int i = 0; i < size; i++) {
            Shape shape = shapeList.get(i);
            String text = shape.getText();
            if (StringUtils.isNullOrEmpty(text)) {
                continue;
            }
            wordText.append(shape.getText());
            int nextIndex = i + 1;
            if (nextIndex < size) {
                String nextText = shapeList.get(nextIndex).getText();
                if (!StringUtils.isNullOrEmpty(nextText) &&
                        StringUtils.isAlpha(text.charAt(0)) && StringUtils.isAlpha(nextText.charAt(0))) {
                    wordText.append(SPACE_STR);
                }
            }
        }
        return wordText.toString();
    }
}
