/*
 * Rounds chosen corners of Glide images. transform center-crops to the requested size, draws the
 * crop through a bitmap shader as a rounded rectangle, then repaints the corners that should stay
 * square. equals, hashCode and updateDiskCacheKey all use the radius and both flags, so transforms
 * with equal settings share cached results.
 */
package com.brisavik.sgay.manager.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：居中裁剪后把上方和/或下方两个角切成圆角。
 * radius is in pixels; roundTop / roundBottom choose which pair of corners is rounded.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.brisavik.sgay.manager.glide.GlideRoundTransform";
    /**
     * Encoded once and written into every disk cache key, which keeps these entries apart from
     * other transformations' entries.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;
    private final boolean roundTop;
    private final boolean roundBottom;

    public GlideRoundTransform(int radius, boolean roundTop, boolean roundBottom) {
        this.radius = radius;
        this.roundTop = roundTop;
        this.roundBottom = roundBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled ARGB_8888 bitmap with alpha, so the trimmed corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Square off the corners that stay sharp by painting over them.
        if (!roundTop) {
            // With radius 20 and height 100, this repaints the band from 0 to 20 with the image.
            // min keeps a radius larger than the height inside the bitmap.
            canvas.drawRect(0, 0, width, Math.min(radius, height), paint);
        }
        if (!roundBottom) {
            // With radius 20 and height 100, the band runs from 80 to 100. max stops it from
            // starting above 0 when the radius exceeds the height.
            canvas.drawRect(0, Math.max(height - radius, 0), width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return radius == other.radius && roundTop == other.roundTop && roundBottom == other.roundBottom;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 with only the top rounded gives the ID hash plus 248 plus 2.
        return ID.hashCode() + radius * 31 + (roundTop ? 2 : 0) + (roundBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as a 4-byte big-endian int, followed by one byte per flag. Radius
        // 8 with only the top rounded writes 00 00 00 08 01 00.
        messageDigest.update(ByteBuffer.allocate(6).putInt(radius)
                .put((byte) (roundTop ? 1 : 0)).put((byte) (roundBottom ? 1 : 0)).array());
    }
}
