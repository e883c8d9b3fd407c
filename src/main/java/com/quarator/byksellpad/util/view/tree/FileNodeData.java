package com.quarator.byksellpad.util.view.tree;

/** Content of a leaf row (a category of the last level). */
public class FileNodeData {
    public String name;
    public String id;

    public FileNodeData(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
