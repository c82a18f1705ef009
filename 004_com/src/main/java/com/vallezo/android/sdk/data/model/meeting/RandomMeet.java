/*
 * Maps the JSON key GroupId onto groupId when read with fastjson.
 */
package com.vallezo.android.sdk.data.model.meeting;

import com.alibaba.fastjson.annotation.JSONField;

public class RandomMeet {

    @JSONField(name = "GroupId")
    public String groupId;
}
