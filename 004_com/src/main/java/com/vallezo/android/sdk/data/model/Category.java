/*
 * A named category with a value, count, parent guid and nested child categories.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;

public class Category extends BaseData {

    public String name;
    public String value;
    public long count;
    public String parentGuid;
    public List<Category> children;
}
