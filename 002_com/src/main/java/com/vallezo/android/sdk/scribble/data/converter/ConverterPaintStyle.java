/*
 * Maps Paint.Style to a small integer column and back. The three constants are the stored values,
 * so renumbering them changes how existing rows load. Both directions fall back to STROKE: a null
 * style is stored as 1, and a null or unknown stored number loads as STROKE.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import android.graphics.Paint;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterPaintStyle extends com.raizlabs.android.dbflow.converter.TypeConverter<Integer, Paint.Style> {

    /**
     * Stored codes; FILL is written as 0 and read back as FILL.
     */
    public static final int PAINT_STYLE_FILL = 0;
    public static final int PAINT_STYLE_STROKE = 1;
    public static final int PAINT_STYLE_FILL_AND_STROKE = 2;

    public static int getPaintStyleInt(Paint.Style paintStyle) {
        if (null == paintStyle) {
            return PAINT_STYLE_STROKE;
        }
        switch (paintStyle) {
            case FILL:
                return PAINT_STYLE_FILL;
            case FILL_AND_STROKE:
                return PAINT_STYLE_FILL_AND_STROKE;
            case STROKE:
            default:
                return PAINT_STYLE_STROKE;
        }
    }


    /**
     * For example, getStyle(2) gives FILL_AND_STROKE, while getStyle(5) reaches the default case
     * and gives STROKE.
     */
    public static Paint.Style getStyle(Integer integer) {
        if (null == integer) {
            return Paint.Style.STROKE;
        }
        switch (integer) {
            case PAINT_STYLE_FILL:
                return Paint.Style.FILL;
            case PAINT_STYLE_FILL_AND_STROKE:
                return Paint.Style.FILL_AND_STROKE;
            case PAINT_STYLE_STROKE:
            default:
                return Paint.Style.STROKE;
        }
    }

    @Override
    public Paint.Style getModelValue(Integer data) {
        return getStyle(data);
    }

    @Override
    public Integer getDBValue(Paint.Style model) {
        return getPaintStyleInt(model);
    }
}
