/*
 * Models a tag in a tree at most MAX_LEVEL deep. Each tag records its parent id, its depth and the
 * path of its ancestors. getPath builds a slash-ended id chain, and createChildTag copies it into
 * the child, so a child's path is only as current as the parent's id when the child was created.
 */
package com.vallezo.android.sdk.data.model;

public class Tag extends BaseData {

    public static final int MAX_LEVEL = 4;

    String name;
    String tagStyleName;

    /**
     * -1 means no parent; hasParent treats any value above -1 as a parent.
     */
    long parentId = -1;
    int level = 0;
    String parentPath = "";

    public static Tag createTag() {
        return new Tag();
    }

    /**
     * For a root with id 5 the parent path is "" and its path is "5/"; its child gets level 1 and
     * parent path "5/", and becomes "5/9/" once its id is 9.
     */
    public static Tag createChildTag(final Tag parent) {
        Tag childTag = new Tag();
        childTag.setParentId(parent.getId()).setLevel(parent.getLevel() + 1);
        childTag.setParentPath(parent.getPath());
        return childTag;
    }

    public long getParentId() {
        return parentId;
    }

    public Tag setParentId(long parentId) {
        this.parentId = parentId;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public Tag setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getName() {
        return name;
    }

    public Tag setName(String name) {
        this.name = name;
        return this;
    }

    public boolean hasParent() {
        return parentId > -1;
    }

    public boolean isRoot() {
        return level == 0;
    }

    /**
     * True from level 4 on, which createChildTag does not check itself.
     */
    public boolean isMaxLevel() {
        return level >= MAX_LEVEL;
    }

    public String getParentPath() {
        return parentPath;
    }

    public Tag setParentPath(final String path) {
        parentPath = path;
        return this;
    }

    public String getPath() {
        // Uses the current id, so a call made before the id is set embeds whatever value getId
        // returns at that time.
        return getParentPath() + getId() + "/";
    }

    public String getTagStyleName() {
        return tagStyleName;
    }

    public Tag setTagStyleName(String name) {
        tagStyleName = name;
        return this;
    }

}
