/*
 * Search criteria fields, with paging defaults of offset 0 and limit 100.
 */
package com.vallezo.android.sdk.data.model;

/**
 * 产品搜索条件
 */
public class ProductSearch {
    public String title;
    public String author;
    public String pattern;
    public String description;
    public int offset = 0;
    public int limit = 100;
}
