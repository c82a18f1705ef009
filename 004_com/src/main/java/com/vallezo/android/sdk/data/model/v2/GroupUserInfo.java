/*
 * Response model bundling a user, a bound device and the user's groups, which start out as an
 * empty list.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public class GroupUserInfo extends BaseData {
    public List<CloudGroup> groups = new ArrayList<>();
    public NeoAccountBase user;
    public DeviceBind device;
}
