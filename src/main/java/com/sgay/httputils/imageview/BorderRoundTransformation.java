/*
 * Draws the source into a same-sized ARGB_8888 bitmap from Glide's pool. The source is clipped to
 * a rounded rectangle inset by margin plus half the border width, then the same path is stroked as
 * the border. cornerType bits choose which corners get the radius. The disk cache key, equals and
 * hashCode all cover the same five parameters, so instances with equal settings share cached
 * results.
 */
package com.sgay.httputils.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：指定的角画成圆角，并描边
 * cornerType 为各角之和：左上 1、右上 2、左下 4、右下 8（15 = 四个角）
 */
public class BorderRoundTransformation extends BitmapTransformation {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = 15;

    private static final String ID = "com.sgay.httputils.imageview.BorderRoundTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;
    private final int cornerType;

    /**
     * @param radius      圆角半径（px）
     * @param margin      图片四周留白（px）
     * @param borderWidth 描边宽度（px）
     * @param borderColor 描边颜色
     * @param cornerType  需要圆角的角
     */
    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The area outside the rounded path and the margin must stay transparent, which needs
        // alpha.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps the source one to one, so the path only masks pixels and does not
        // scale the image into the inset.
        imagePaint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The stroke is centred on the path. Example: margin 4 and borderWidth 6 give an inset of
        // 7, so the stroke covers 4 to 10 px from each edge.
        float inset = margin + borderWidth / 2f;
        RectF rect = new RectF(inset, inset, width - inset, height - inset);
        Path path = roundPath(rect, radius);
        canvas.drawPath(path, imagePaint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(path, borderPaint);
        }
        return result;
    }

    private Path roundPath(RectF rect, float r) {
        // Each set bit gives its corner the radius, otherwise 0; for example, cornerType 5 (1 + 4)
        // rounds top-left and bottom-left only.
        float tl = (cornerType & CORNER_TOP_LEFT) != 0 ? r : 0;
        float tr = (cornerType & CORNER_TOP_RIGHT) != 0 ? r : 0;
        float bl = (cornerType & CORNER_BOTTOM_LEFT) != 0 ? r : 0;
        float br = (cornerType & CORNER_BOTTOM_RIGHT) != 0 ? r : 0;
        Path path = new Path();
        // The radii go in x,y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The 20 bytes hold the five ints, 4 bytes each, and the ID bytes before them keep these
        // keys apart from other transformations.
        messageDigest.update(ByteBuffer.allocate(20)
                .putInt(radius).putInt(margin).putInt(borderWidth).putInt(borderColor).putInt(cornerType)
                .array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderRoundTransformation)) {
            return false;
        }
        BorderRoundTransformation other = (BorderRoundTransformation) o;
        return radius == other.radius && margin == other.margin && borderWidth == other.borderWidth
                && borderColor == other.borderColor && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Mixes the ID hash with all five fields that equals compares.
        return ID.hashCode() + 31 * (radius + 31 * (margin + 31 * (borderWidth + 31 * (borderColor + 31 * cornerType))));
    }
}
