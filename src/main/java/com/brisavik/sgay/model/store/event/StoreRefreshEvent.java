package com.brisavik.sgay.model.store.event;

/**
 * A shop changed (commented on, followed or unfollowed); score is the score of a new comment.
 */
public class StoreRefreshEvent {

    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
