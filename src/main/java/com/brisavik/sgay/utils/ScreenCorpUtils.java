package com.brisavik.sgay.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * 截取控件内容为图片
 */
public class ScreenCorpUtils {

    /**
     * 把 LinearLayout 当前绘制的内容（包括超出屏幕的子 view）画到一张图片上，背景为白色。
     * The height is the sum of the children's heights, so a layout inside a ScrollView is captured
     * whole.
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout linearLayout) {
        int height = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            height += linearLayout.getChildAt(i).getHeight();
        }
        height = Math.max(height, linearLayout.getHeight());
        int width = Math.max(linearLayout.getWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        linearLayout.draw(canvas);
        return bitmap;
    }
}
