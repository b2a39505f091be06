// Stand-in for JPush (cn.jpush.android.api), a push service not available here: keeps the alias it
// is given and lets the code run; nothing is registered anywhere.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.i(TAG, "setAlias(" + sequence + ", \"" + alias + "\") kept locally, not sent");
    }
}
