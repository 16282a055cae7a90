/*
 * Maps one service category with its name and a flat list of sub-categories. ChildrenDTO carries
 * only a name and an image, so the tree mapped here is exactly two levels deep.
 */
package com.brisavik.sgay.model.homeservice.data;

import java.util.List;

/**
 * A service category with its sub-categories (product/page/category/complexTree).
 */
public class HomeServiceBean {

    private String name;
    /**
     * Null when the answer has no children field, not only when the list is empty.
     */
    private List<ChildrenDTO> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public static class ChildrenDTO {

        private String name;
        private String imageUrl;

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
    }
}
