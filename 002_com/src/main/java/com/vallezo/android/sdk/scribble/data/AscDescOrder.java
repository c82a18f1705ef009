/*
 * Defines the ascending and descending order codes, 0 and 1, with a source-only marker annotation;
 * translate hands back its argument unchanged.
 */
package com.vallezo.android.sdk.scribble.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AscDescOrder {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AscDescOrderDef {
    }

    public static final int ASC = 0;
    public static final int DESC = 1;

    public static @AscDescOrderDef
    int translate(@AscDescOrderDef int value) {
        return value;
    }
}
