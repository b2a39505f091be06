// Stand-in for RxTool's RxKit (com.tamsiree.rxkit.view.RxToast), which no registry here serves:
// real Android toasts, coloured by kind, shown with the context given to RxTool.init().
package com.tamsiree.rxkit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

public class RxToast {

    private static final int COLOR_SUCCESS = Color.parseColor("#388E3C");
    private static final int COLOR_ERROR = Color.parseColor("#D50000");
    private static final int COLOR_WARNING = Color.parseColor("#FFA900");
    private static final int COLOR_NORMAL = Color.parseColor("#353A3E");

    /** The toast on screen; a new message replaces it instead of queueing behind it. */
    private static Toast currentToast;

    public static void success(String message) {
        show(message, COLOR_SUCCESS);
    }

    public static void error(String message) {
        show(message, COLOR_ERROR);
    }

    public static void warning(String message) {
        show(message, COLOR_WARNING);
    }

    public static void normal(String message) {
        show(message, COLOR_NORMAL);
    }

    private static void show(String message, int color) {
        Context context = RxTool.getContext();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        toast.setView(textView);

        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = toast;
        toast.show();
    }
}
