package com.talvitro.readbook.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图工具类
 */
public class ScreenshotUtil {

    /**
     * The view as drawn on screen, at its laid-out size, on a white background. The view must
     * have been laid out.
     */
    public static Bitmap getBitmapByView(Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
