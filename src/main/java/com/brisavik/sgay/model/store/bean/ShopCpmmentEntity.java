/*
 * Mutable holder for one page of shop comments. The page is a single list of ListDTO entries, each
 * holding the writer's name and image URL, a creation time, a score and the text. The list and
 * every entry field start null. Setters keep references as given.
 */
package com.brisavik.sgay.model.store.bean;

import java.util.List;

/**
 * One page of comments on a shop (shop/shopComment/list).
 */
public class ShopCpmmentEntity {

    /**
     * Null if the page was never filled. An empty page and a missing page look different, so
     * callers should check for null before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * A comment: who wrote it, when ("yyyy-MM-dd HH:mm:ss"), its score and text.
     */
    public static class ListDTO {

        private String username;
        private String userUrl;
        /**
         * Kept as a String, not a date. Code that sorts or formats by time must parse it with the
         * pattern in the comment above, and must handle null or other formats itself.
         */
        private String createdTime;
        private Float score;
        private String comment;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public Float getScore() {
            return score;
        }

        public void setScore(Float score) {
            this.score = score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
