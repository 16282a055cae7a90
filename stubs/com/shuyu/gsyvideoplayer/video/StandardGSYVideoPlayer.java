// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry). Video playback
// is a host service: this is a FrameLayout with the player's parts (thumbnail, title bar with back
// button, start button, bottom bar with times, seek bar and fullscreen button, bottom progress bar)
// and its state machine (normal, playing, paused; fullscreen), reporting to the VideoAllCallBack.
// Nothing is decoded or shown; GSYVideoManager records every request.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;

    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mBottomContainer;

    private FrameLayout thumbContainer;
    private View thumbImageView;
    private LinearLayout topContainer;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private TextView startButton;

    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title = "";
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private float downX;
    private float downY;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        this.fullscreen = fullFlag != null && fullFlag;
        build(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        build(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        int icon = pad * 4;
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        topContainer.setPadding(pad, pad, pad, pad);
        backButton = roundIcon(context);
        topContainer.addView(backButton, new LinearLayout.LayoutParams(icon, icon));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(pad, 0, pad, 0);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new TextView(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x88000000);
        startButton.setBackground(circle);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(startButton, new LayoutParams(icon * 2, icon * 2, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, pad, 0);
        bottom.setBackgroundColor(0x66000000);
        mCurrentTimeTextView = timeText(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = timeText(context);
        fullscreenButton = roundIcon(context);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(fullscreenButton, new LinearLayout.LayoutParams(icon, icon));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, icon + pad, Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, pad / 4, Gravity.BOTTOM));
        showState();
    }

    private static ImageView roundIcon(Context context) {
        ImageView view = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCCFFFFFF);
        view.setImageDrawable(circle);
        view.setPadding(8, 8, 8, 8);
        return view;
    }

    private static TextView timeText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText("00:00");
        return view;
    }

    private void showState() {
        startButton.setText(currentState == CURRENT_STATE_PLAYING ? "❚❚" : "▶");
        thumbContainer.setVisibility(currentState == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        mBottomProgressBar.setVisibility(mBottomContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private Object[] extras() {
        return new Object[]{title, this};
    }

    private void clickStart() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
            GSYVideoManager.record(this, "pause " + url);
            showState();
            if (videoAllCallBack != null) {
                if (fullscreen) {
                    videoAllCallBack.onClickStopFullscreen(url, extras());
                } else {
                    videoAllCallBack.onClickStop(url, extras());
                }
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
            GSYVideoManager.record(this, "resume " + url);
            showState();
            if (videoAllCallBack != null) {
                if (fullscreen) {
                    videoAllCallBack.onClickResumeFullscreen(url, extras());
                } else {
                    videoAllCallBack.onClickResume(url, extras());
                }
            }
        } else {
            // onClickStartIcon, onStartPrepared and onPrepared all fire within this one click and
            // the state goes straight to playing, whereas the library passes through a preparing
            // state and reports onPrepared later, once the media is ready.
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartIcon(url, extras());
                videoAllCallBack.onStartPrepared(url, extras());
            }
            currentState = CURRENT_STATE_PLAYING;
            GSYVideoManager.record(this, "play " + url);
            showState();
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, extras());
            }
        }
    }

    /** A tap on the player shows or hides its bars. */
    protected void onClickUiToggle(MotionEvent e) {
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? GONE : VISIBLE;
        mBottomContainer.setVisibility(visibility);
        topContainer.setVisibility(visibility);
        startButton.setVisibility(visibility == VISIBLE || currentState != CURRENT_STATE_PLAYING ? VISIBLE : GONE);
        showState();
        if (videoAllCallBack != null) {
            if (fullscreen) {
                videoAllCallBack.onClickBlankFullscreen(url, extras());
            } else {
                videoAllCallBack.onClickBlank(url, extras());
            }
        }
    }

    /**
     * Only taps are handled: a drag neither seeks nor changes volume or brightness, so the
     * onTouchScreenSeek callbacks never fire, and onAutoComplete, onComplete, onClickSeekbar and
     * onPlayError are not called anywhere in this stub either.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 16 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onClickUiToggle(event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Takes the video to play; nothing is fetched. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        currentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.record(this, "setUp " + url + (cacheWithPlay ? " (cache)" : ""));
        showState();
        return true;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Ignored in this stub, whereas the library uses this flag to animate the switch to
     * fullscreen.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /**
     * Ignored in this stub, whereas the library uses this flag to warn before playing over a
     * mobile network.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Switches this player to fullscreen (recorded; the view itself stays where it is). */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        GSYVideoManager.record(this, "fullscreen " + url);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, extras());
        }
        return this;
    }

    /** Leaves fullscreen; returns false when the player was not in fullscreen. */
    public boolean onBackFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        GSYVideoManager.record(this, "quit fullscreen " + url);
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, extras());
        }
        return true;
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
            GSYVideoManager.record(this, "pause " + url);
            showState();
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
            GSYVideoManager.record(this, "resume " + url);
            showState();
        }
    }

    /** Stops playing and returns to the thumbnail. */
    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        fullscreen = false;
        showState();
    }
}
