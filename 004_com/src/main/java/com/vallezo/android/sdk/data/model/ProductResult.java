/*
 * Wraps one page of parsed results as a total count plus a list of items of some BaseData subtype.
 * Each static parser hands fastjson an anonymous TypeReference subclass, which keeps the generic
 * argument despite erasure. As a result, list elements are built as the concrete type rather than
 * as generic JSON objects.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;

/**
 * 产品信息数据
 *
 */
public class ProductResult<T extends BaseData> {
    /**
     * 数据总数
     */
    public long count;

    /**
     * 数据列表
     */
    public List<T> list;

    /**
     * 解析产品数据
     *
     * @param json json格式字符串
     * @return 解析后的产品数据对象
     */
    public static ProductResult<Product> parseProduct(String json) {
        // The empty Feature array adds no parser features beyond fastjson's defaults; the other
        // two parsers differ from this one only in the element type.
        return JSON.parseObject(json, new TypeReference<ProductResult<Product>>() {
        }, new Feature[]{});
    }

    /**
     * 分类数据
     *
     * @param json json格式字符串
     * @return 分类数据对象
     */
    public static ProductResult<Category> parseCategory(String json) {
        return JSON.parseObject(json, new TypeReference<ProductResult<Category>>() {
        }, new Feature[]{});
    }

    /**
     * 解析字典数据
     *
     * @param json json格式字符串
     * @return 字典数据对象
     */
    public static ProductResult<Dictionary> parseDictionary(String json) {
        return JSON.parseObject(json, new TypeReference<ProductResult<Dictionary>>() {
        }, new Feature[]{});
    }
}
