// Stand-in for the maker's common library (com.common.util), which is not in the repository:
// size conversion through the app's DisplayMetrics.
package com.common.util;

import android.util.TypedValue;

public class SizeUtil {

    public static int dp2px(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Utils.getContext().getResources().getDisplayMetrics()) + 0.5f);
    }
}
