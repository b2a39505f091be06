// Stand-in for RxTool's RxKit (com.tamsiree.rxkit), which no registry here serves: holds the
// application context that RxToast needs; the app calls RxTool.init(context) once at start.
package com.tamsiree.rxkit;

import android.content.Context;

public class RxTool {

    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("RxTool.init(context) was not called");
        }
        return context;
    }
}
