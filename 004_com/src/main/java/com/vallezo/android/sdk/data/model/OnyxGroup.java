/*
 * Group record built on BaseData with name, description, creator and status, which starts at 0.
 * Groups form a tree through parentGuid and nested children lists, and each group carries its
 * member list.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;

public class OnyxGroup extends BaseData {

    public String name;

    public String description;

    public String creatorId;

    public int status = 0;

    public String parentGuid;

    public List<OnyxGroup> children;

    public List<Member> members;

    public OnyxGroup() {
    }

    public OnyxGroup(String name) {
        this.name = name;
    }
}
