/*
 * Deprecated tree label built on BaseData, inheriting its id. Each child takes its parent's id,
 * level plus one and path, and a path is parentPath + id + "/". For example, a root with id 3
 * gives "3/", and its child with id 7 gives "3/7/". Setters return this for chaining.
 */
package com.vallezo.android.sdk.data.model;

@Deprecated
public class Label extends BaseData {
    static final public int MAX_LEVEL = 4;

    static public Label createLabel() {
        return new Label();
    }

    static public Label createChildLabel(Label parent) {
        Label label = new Label();
        // The parent's path is captured now, so the parent's id must already be set or the child's
        // path stays wrong.
        label.setParentId(parent.getId()).setLevel(parent.getLevel() + 1).setParentPath(parent.getPath());
        return label;
    }

    public long getParentId() {
        return parentId;
    }

    public Label setParentId(long parentId) {
        this.parentId = parentId;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public Label setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getName() {
        return name;
    }

    public Label setName(String name) {
        this.name = name;
        return this;
    }

    public boolean hasParent() {
        // parentId starts at -1, so labels from createLabel report no parent.
        return parentId > -1;
    }

    public boolean isRoot() {
        return level == 0;
    }

    /**
     * A check for callers only; createChildLabel does not consult it and will build labels past
     * MAX_LEVEL.
     */
    public boolean isMaxLevel() {
        return level >= MAX_LEVEL;
    }

    public String getParentPath() {
        return parentPath;
    }

    public Label setParentPath(String parentPath) {
        this.parentPath = parentPath;
        return  this;
    }

    public String getPath() {
        return getParentPath() + getId() + "/";
    }

    public String getTagStyleName() {
        return tagStyleName;
    }

    public Label setTagStyleName(String tagStyleName) {
        this.tagStyleName = tagStyleName;
        return this;
    }

    long parentId = -1;

    String parentPath = "";

    String name;

    String tagStyleName;

    int level = 0;
}
