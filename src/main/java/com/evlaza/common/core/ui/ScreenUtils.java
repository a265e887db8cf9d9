/*
 * Converts dp to pixels and reads screen and status bar sizes from the display metrics.
 */
package com.evlaza.common.core.ui;

import android.content.Context;
import android.content.res.Resources;

/** Screen metrics in pixels. */
public final class ScreenUtils {
    public static int dp(int dp) {
        // Uses the system metrics, not an activity's: at density 2.75, 10 dp is 27.5 and rounds to
        // 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
