package com.brisavik.sgay.model.store.event;

/**
 * A shop changed (commented on, followed or unfollowed); score is the score of a new comment.
 */
public class StoreRefreshEvent {

    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
