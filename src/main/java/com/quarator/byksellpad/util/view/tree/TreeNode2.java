package com.quarator.byksellpad.util.view.tree;

/** A node of the recycler tree; content is a NodeData (a branch) or a FileNodeData (a leaf). */
public class TreeNode2<T> extends TreeNodeBase {
    private final T content;

    public TreeNode2(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNode2<T> addChild(TreeNode2 child) {
        child.setParent(this);
        getChildList().add(child);
        return this;
    }
}
