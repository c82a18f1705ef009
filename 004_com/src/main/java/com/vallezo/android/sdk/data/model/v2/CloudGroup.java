/*
 * Public-field group node whose children list nests further CloudGroup objects, with ancestor ids
 * alongside.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;
import java.util.List;

public class CloudGroup extends BaseData {

    public String _id;
    public String name;
    public String parent;
    public String library;
    public List<CloudGroup> children;
    public List<String> ancestors;
    public int uniqueTypeId;
}
