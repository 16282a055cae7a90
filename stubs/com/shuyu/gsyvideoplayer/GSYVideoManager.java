// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry). Video playback is a
// host service: the players play nothing; this keeps the log of what they were asked to do
// (getRequests()) and releases them.
package com.shuyu.gsyvideoplayer;

import android.util.Log;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GSYVideoManager {

    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static void record(StandardGSYVideoPlayer player, String request) {
        Log.i("GSYVideo", request);
        REQUESTS.add(request);
        synchronized (PLAYERS) {
            for (WeakReference<StandardGSYVideoPlayer> reference : PLAYERS) {
                if (reference.get() == player) {
                    return;
                }
            }
            PLAYERS.add(new WeakReference<>(player));
        }
    }

    /** What the players have been asked to do so far, oldest first. */
    public static List<String> getRequests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        REQUESTS.add("release all");
        List<StandardGSYVideoPlayer> players = new ArrayList<>();
        synchronized (PLAYERS) {
            for (WeakReference<StandardGSYVideoPlayer> reference : PLAYERS) {
                if (reference.get() != null) {
                    players.add(reference.get());
                }
            }
            PLAYERS.clear();
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
