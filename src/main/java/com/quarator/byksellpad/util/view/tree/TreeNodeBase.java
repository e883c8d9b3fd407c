package com.quarator.byksellpad.util.view.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * The structure and state of a tree node: parent, children, the expand flag that the adapter
 * folds rows by, and the selected flag that the screens set to highlight one row. It is kept
 * apart from the generic TreeNode2 so that a plain (raw) TreeNode2 reference still hands out
 * its children as TreeNode2 rows.
 */
public abstract class TreeNodeBase {
    private TreeNode2 parent;
    private final List<TreeNode2> childList = new ArrayList<>();
    private boolean expand;
    private boolean selected;

    public List<TreeNode2> getChildList() {
        return childList;
    }

    void setParent(TreeNode2 parent) {
        this.parent = parent;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    /** 0 for a top-level node, 1 for its children, and so on. */
    public int getHeight() {
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
