/*
 * Recursive tree node: each node holds an id, a name and an image URL plus child nodes of the same
 * type, so a walk of any depth is plain recursion over getChildren.
 */
package com.brisavik.sgay.data.response;

import java.util.List;

/**
 * A node of the service category tree (product/page/category/allComplexTree); the demand form
 * picks a second-level node.
 */
public class ClassLficationEntity {

    private Integer id;
    private String name;
    private String imageUrl;
    /**
     * Null at a node whose children are never set; check it before recursing.
     */
    private List<ClassLficationEntity> children;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ClassLficationEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ClassLficationEntity> children) {
        this.children = children;
    }
}
