/*
 * Adds no behaviour to ShopStorePlayVideo. Each constructor passes its arguments to the matching
 * parent constructor, for use from code or XML.
 */
package com.brisavik.sgay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo;

/**
 * 视频播放页使用的播放器，与商品详情的 {@link ShopStorePlayVideo} 行为相同
 */
public class SamplePlayVideo extends ShopStorePlayVideo {

    public SamplePlayVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SamplePlayVideo(Context context) {
        super(context);
    }

    public SamplePlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
