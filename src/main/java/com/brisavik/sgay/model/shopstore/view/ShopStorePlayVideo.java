/*
 * Video player built on GSY's StandardGSYVideoPlayer that lets the host take over taps during
 * inline playback and exposes the inherited control widgets. A tap while the video is playing and
 * not fullscreen goes to the registered onClickUiToggle callback instead of the default
 * show-or-hide of the controls. Every other tap keeps the base behaviour.
 */
package com.brisavik.sgay.model.shopstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ShopStorePlayVideo extends StandardGSYVideoPlayer {

    private onClickUiToggle clickUiToggle;

    public ShopStorePlayVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ShopStorePlayVideo(Context context) {
        super(context);
    }

    public ShopStorePlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    public void setClickUiToggle(onClickUiToggle clickUiToggle){
        this.clickUiToggle =clickUiToggle;
    }

    public interface onClickUiToggle{
        void onClickUiToggleByPlay();
    }


    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // If no callback is set, a tap during inline playback does nothing, because the base
        // toggle is skipped as well.
        if(getCurrentState() == CURRENT_STATE_PLAYING && !isIfCurrentIsFullscreen()){
            if(clickUiToggle !=null){
                clickUiToggle.onClickUiToggleByPlay();
            }
        }else{
            super.onClickUiToggle(e);
        }

    }


    /**
     * These getters return the base class's protected views so outside code can restyle them or
     * listen to them.
     */
    public ProgressBar getBottomProgressBar(){
        return mBottomProgressBar;
    }

    public SeekBar getProgressBar(){
        return mProgressBar;
    }

    public TextView getCurrentTimeTextView(){
        return mCurrentTimeTextView;
    }

    public TextView getTotalTimeTextView(){
        return mTotalTimeTextView;
    }

    public ViewGroup getBottomContainer(){
        return mBottomContainer;
    }
    /**
     * 用于在 UI 线程中运行
     */
    public interface UITask {
        void doOnUI();
    }

}
