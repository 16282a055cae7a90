/*
 * Wraps Glide image loading behind a lazily created singleton, whose methods each start a load
 * from a Context into an ImageView. Most network loads take their settings from one of the static
 * RequestOptions below. Some use them directly; others go through a private builder method that
 * adds a transformation plus the placeholder and error images. Local loads and the no-default load
 * use Glide's defaults. Two more methods drop Glide's memory cache or, on a new background thread,
 * its disk cache.
 */
package com.brisavik.sgay.manager.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brisavik.sgay.R;
import com.brisavik.sgay.utils.DpUtil;
import com.sgay.httputils.imageview.BorderRoundTransformation;

import java.io.File;

/**
 * glide加载图片
 */

@SuppressWarnings("unused")
public class GlideUtils {

    /**
     * Base for the square-cropped loads built by buildRequestOptions. Because skipMemoryCache is
     * set, these images come from the disk cache or the network, never from Glide's in-memory
     * cache.
     */
    private static final RequestOptions mRequestOptions = new RequestOptions()
            //  这个方法会全屏填充 ImageView 控件，但是超出的部分要被剪切掉，只会缩放图像（保持长宽比不变），缩放后的图片大小将会大于或等于ImageView 控件
            .centerCrop()
            // 下载的优先级，优先级越高的话，则优先加载。priority里面是枚举值，一共是四种，LOW，NORMAL，HIGH，IMMEDIATE，默认为NORMAL(glide默认加载顺序即为FIFO)。
            .priority(Priority.LOW)
            // 设置缓存策略  DiskCacheStrategy.ALL     DiskCacheStrategy.AUTOMATIC     DiskCacheStrategy.DATA   DiskCacheStrategy.NONE    DiskCacheStrategy.RESOURCE
            //DiskCacheStrategy.ALL 使用DATA和RESOURCE缓存远程数据，仅使用RESOURCE来缓存本地数据。
            //DiskCacheStrategy.NONE 不使用磁盘缓存
            //DiskCacheStrategy.DATA 在资源解码前就将原始数据写入磁盘缓存
            //DiskCacheStrategy.RESOURCE 在资源解码后将数据写入磁盘缓存，即经过缩放等转换后的图片资源。
            //DiskCacheStrategy.AUTOMATIC 根据原始图片数据和资源编码策略来自动选择磁盘缓存策略。
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            //设置跳过内存缓存
            .skipMemoryCache(true);

    /**
     * Same priority and caching as mRequestOptions but without centerCrop, so the ImageView's own
     * scaleType decides how Glide fits the image.
     */
    private static final RequestOptions mRequestOptionsNoCenterCrop = new RequestOptions()
            // 下载的优先级，优先级越高的话，则优先加载。priority里面是枚举值，一共是四种，LOW，NORMAL，HIGH，IMMEDIATE，默认为NORMAL(glide默认加载顺序即为FIFO)。
            .priority(Priority.LOW)
            // 设置缓存策略
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            //设置跳过内存缓存
            .skipMemoryCache(true);

    /**
     * Holds the same settings as mRequestOptions. Both rounded-corner builders start from it and
     * add their own CenterCrop plus a corner transformation.
     */
    private static final RequestOptions mRequestOptionsRoundedCorners = new RequestOptions()
            //  这个方法会全屏填充 ImageView 控件，但是超出的部分要被剪切掉，只会缩放图像（保持长宽比不变），缩放后的图片大小将会大于或等于ImageView 控件
            .centerCrop()
            // 下载的优先级，优先级越高的话，则优先加载。priority里面是枚举值，一共是四种，LOW，NORMAL，HIGH，IMMEDIATE，默认为NORMAL(glide默认加载顺序即为FIFO)。
            .priority(Priority.LOW)
            // 设置缓存策略
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            //设置跳过内存缓存
            .skipMemoryCache(true);

    /**
     * Used only by displayNetImageLong. SIZE_ORIGINAL on both sides makes Glide decode at the
     * source's full pixel size instead of the view's size. PREFER_RGB_565 asks for 2 bytes per
     * pixel instead of 4 and drops alpha, which keeps these large decodes smaller. Priority and
     * memory caching stay at Glide's defaults.
     */
    private static final RequestOptions mRequestOptionsLong = new RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
           .format(DecodeFormat.PREFER_RGB_565);

    /**
     * Created once per GlideUtils and reused by every displayWithRounded call; its arguments are
     * interpreted by GlideRoundTransform.
     */
    private GlideRoundTransform sGlideRoundTransform = new GlideRoundTransform(6, true, false);

    //========================================单例========================================
    public static GlideUtils getInstance() {

        return CommonImageLoaderHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance only when getInstance first touches this class,
     * and class initialisation makes that creation thread-safe without locking.
     */
    private static final class CommonImageLoaderHolder {

        static final GlideUtils instance = new GlideUtils();
    }


    /**
     * 按原尺寸加载图片
     * @param url
     * @param imageView
     * @param defaultImage
     */
    public void displayNetImageLong(Context context, String url, ImageView imageView, int defaultImage) {
        // The image keeps its full decoded size and is still center-cropped into the view;
        // defaultImage serves as both placeholder and error image.
        Glide.with(context)
                .load(url)
                .apply(mRequestOptionsLong
                        //填入正在加载中的图片
                        .placeholder(defaultImage)
                        //填入错误图片
                        .error(defaultImage))
                .into(imageView);

    }


    /**
     * 加载图片  圆角图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param defaultImage
     */
    public void displayWithRounded(Context context, String url, ImageView imageView, int defaultImage) {
        // Only this method checks for a null context; here it returns without starting a load,
        // leaving the ImageView's current content as is.
        if (context == null) {
            return;
        }
        // bitmapTransform builds fresh options around sGlideRoundTransform alone, so none of the
        // static settings (low priority, skipped memory cache, disk strategy) apply to this load.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(sGlideRoundTransform))
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(imageView);
    }

    /**
     * 加载图片，给出默认缺省图
     */
    public void displayNetImage(Context context, String url, ImageView imageView, int defaultImage) {
        // Center-cropped, low priority, disk-cached and kept out of memory cache, with
        // defaultImage while loading and on failure, all via buildRequestOptions.
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptions(defaultImage))
                .into(imageView);

    }

    /**
     * 加载图片，不做居中裁剪
     *
     * @param context
     * @param url
     * @param imageView
     * @param defaultImage
     */
    public void displayNetImageNoCenterCrop(Context context, String url, ImageView imageView, int defaultImage) {
        Glide.with(context)
                .load(url)
                .apply(mRequestOptionsNoCenterCrop
                        //填入正在加载中的图片
                        .placeholder(defaultImage)
                        //填入错误图片
                        .error(defaultImage))
                .into(imageView);

    }

    /**
     * 加载商品图标，给出默认缺省图
     */
    public void displayNetProductImage(Context context, String url, ImageView imageView) {
        // Product images get corners rounded after the center crop, with the product default image
        // as placeholder and error image.
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptionsWithRoundedCorners(R.mipmap.icon_product_default_bg))
                .into(imageView);
    }



    /**
     * 加载图片，不给出默认缺省图
     */
    public void displayNetImageNoDefaultImage(Context context, String url, ImageView imageView) {
        // No options at all: Glide's default priority and caching apply, with no placeholder or
        // error drawable.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载商品图标，以当前显示的图片作为占位图
     * 用在刷新  不抖动
     * @param context
     * @param url
     * @param imageView
     */
    public void displayNetProductImageNoDefault(Context context, String url, ImageView imageView) {
        // The drawable the view shows now becomes the placeholder, so a refresh does not blank the
        // view before the new image arrives. centerInside scales the image to fit within the view
        // without cropping, and only a failed load switches to the product default image.
        Glide.with(context)
                .load(url)
                .centerInside()
                .placeholder(imageView.getDrawable())//以当前图片作为占位图
                .error(R.mipmap.icon_product_default_bg)//设置加载异常状态
                .into(imageView);

    }

    /**
     * 加载商品图标，给出默认缺省图
     */
    public void displayNetProductImage(Context context, Bitmap url, ImageView imageView) {
        // Same options as the String overload; Glide takes the in-memory Bitmap instead of
        // fetching a URL.
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptionsWithRoundedCorners(R.mipmap.icon_product_default_bg))
                .into(imageView);
    }

    /**
     * 加载商品图片  不带圆角
     */
    public void displayNetProductImageNoBorderRounded(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptions(R.mipmap.icon_product_default_bg))
                .into(imageView);
    }

    /**
     * 加载头像，给出默认缺省图
     */
    public void displayNetHeadImage(Context context, String url, ImageView imageView) {
        // Avatars go through BorderRoundTransformation, which needs the context, instead of the
        // plain RoundedCorners used for products and shops.
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptionsWithBorderRoundedCorners(context, R.mipmap.icon_user_default_bg))
                .into(imageView);
    }

    /**
     * 加载用户头像  不带圆角
     */
    public void displayNetHeadImageNoBorderRounded(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptions(R.mipmap.icon_user_default_bg))
                .into(imageView);
    }

    /**
     * 加载店铺头像
     */
    public void displayNetShopImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptionsWithRoundedCorners(R.mipmap.icon_default_shop_bg))
                .into(imageView);
    }

    /**
     * 加载店铺图片 不带圆角
     */
    public void displayNetShopImageNoBorderRounded(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(buildRequestOptions(R.mipmap.icon_default_shop_bg))
                .into(imageView);
    }

    /**
     * 加载本地图片资源
     *
     * @param resourceId 图片资源
     * @param imageView  目标ImageView
     */
    public void displayLocalImage(Context context, Drawable resourceId, ImageView imageView) {
        // The four displayLocalImage overloads hand a Drawable, File, Bitmap or resource id
        // straight to Glide with default options. These loads therefore use the memory cache and
        // the view's scaleType.
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载本地图片资源
     *
     * @param resourceId 图片文件
     * @param imageView  目标ImageView
     */
    public void displayLocalImage(Context context, File resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载本地图片资源
     *
     * @param resourceId 图片资源
     * @param imageView  目标ImageView
     */
    public void displayLocalImage(Context context, Bitmap resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载本地图片资源
     *
     * @param id        图片资源id
     * @param imageView 目标ImageView
     */
    public void displayLocalImage(Context context, int id, ImageView imageView) {
        Glide.with(context)
                .load(id)
                .into(imageView);
    }

    /**
     * CenterCrop runs first, so BorderRoundTransformation works on the already cropped bitmap. It
     * receives a radius from DpUtil.dp2px(6) and a colour parsed from #EBEBEB; the remaining
     * numbers are passed as BorderRoundTransformation expects them.
     */
    private RequestOptions buildRequestOptionsWithBorderRoundedCorners(Context
                                                                               context, int defaultImage) {
        return mRequestOptionsRoundedCorners
                .transform(new CenterCrop(), new BorderRoundTransformation(
                        context,
                        DpUtil.dp2px(6),
                        0,
                        2,
                        Color.parseColor("#EBEBEB"),
                        15))
                .placeholder(defaultImage)
                .error(defaultImage);
    }

    /**
     * 显示商品带圆角图标
     */
    private RequestOptions buildRequestOptionsWithRoundedCorners(int defaultImage) {
        // A new RoundedCorners is made on each call, with its radius taken from DpUtil.dp2px(6).
        int radius = DpUtil.dp2px(6);
        RoundedCorners mRoundedCorners = new RoundedCorners(radius);
        // Listing CenterCrop before RoundedCorners crops to the view's shape first and then rounds
        // the result. In the reverse order the crop would cut the rounded corners away.
        return mRequestOptionsRoundedCorners
                .transform(new CenterCrop(), mRoundedCorners)
                .placeholder(defaultImage)
                .error(defaultImage);
    }

    /**
     * 设置缺省图
     */
    private RequestOptions buildRequestOptions(int defaultImage) {
        // The explicit CenterCrop matches the centerCrop already set on mRequestOptions;
        // defaultImage shows while loading and when the load fails.
        return mRequestOptions
                .transform(new CenterCrop())
                .placeholder(defaultImage)
                .error(defaultImage);
    }

    /**
     * 清除内存缓存
     */
    public void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread, so call this from UI code.
        Glide.get(context).clearMemory();
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearFileCache(final Context context) {
        // Each call starts a new thread and returns at once, and nothing tells the caller when the
        // disk cache has been cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //清理磁盘缓存 需要在子线程中执行
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
