/*
 * Wraps a map of string keys to integer results that starts empty; create is a plain no-argument
 * factory.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import java.util.HashMap;
import java.util.Map;

public class SaveCloudAnnotationResultBean {
    public Map<String, Integer> result = new HashMap<>();

    public static SaveCloudAnnotationResultBean create() {
        return new SaveCloudAnnotationResultBean();
    }
}
