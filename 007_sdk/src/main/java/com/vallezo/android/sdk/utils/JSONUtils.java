/*
 * Wraps fastjson so that parsing and serialization never throw to the caller. Each parse method
 * first turns null or empty text away through StringUtils.isNullOrEmpty, then calls fastjson
 * inside a try, and on failure logs through Debug.w and returns null. The class-based toBean just
 * forwards to parseObject, so it behaves the same way.
 */
package com.vallezo.android.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * fastjson behind null-tolerant calls: null, empty or unparsable input gives null (an empty
 * list for toList when there is no JSON), never an exception.
 */
public class JSONUtils {

    public static <T> T parseObject(String json, Class<T> clazz, Feature... features) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz, features);
        } catch (Exception e) {
            Debug.w(JSONUtils.class, e);
            return null;
        }
    }

    /**
     * The TypeReference form keeps generic arguments that a plain Class loses, so a type such as
     * List<TPFirmware> parses with the right element type.
     */
    public static <T> T parseObject(String json, TypeReference<T> typeReference, Feature... features) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, typeReference, features);
        } catch (Exception e) {
            Debug.w(JSONUtils.class, e);
            return null;
        }
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    /**
     * The Type form takes a type built at run time and passes no parser features.
     */
    public static <T> T toBean(String json, Type type) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            Debug.w(JSONUtils.class, e);
            return null;
        }
    }

    /**
     * Empty input gives a new empty list, but malformed JSON gives null, so a caller must handle
     * both.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            Debug.w(JSONUtils.class, e);
            return null;
        }
    }

    /**
     * There is no empty check here; whatever fastjson makes of the object is returned, and only an
     * exception turns into null.
     */
    public static String toJson(Object object, SerializerFeature... features) {
        try {
            return JSON.toJSONString(object, features);
        } catch (Exception e) {
            Debug.w(JSONUtils.class, e);
            return null;
        }
    }
}
