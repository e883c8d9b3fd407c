package com.quarator.byksellpad.util.view.tree;

/** Content of a branch row (a category that may hold sub-categories). */
public class NodeData {
    public String name;
    public String id;

    public NodeData(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
