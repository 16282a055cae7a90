package com.sgay.weight.data;

import java.util.ArrayList;

/**
 * One group of a grouped list: its header text, its footer text and its children.
 */
public class GroupEntity {

    private String header;
    private String footer;
    private ArrayList<ChildEntity> children;

    public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }
}
