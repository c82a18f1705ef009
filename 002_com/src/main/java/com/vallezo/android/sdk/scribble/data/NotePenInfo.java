/*
 * Serializable holder of one integer-to-float map; the map constructor keeps the caller's map
 * itself in place of the empty default.
 */
package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NotePenInfo implements Serializable {

    public NotePenInfo() {
    }

    public NotePenInfo(Map<Integer, Float> penWithMap) {
        this.penWithMap = penWithMap;
    }

    public Map<Integer, Float> penWithMap = new HashMap<>();

}
