// Stand-in for the ad network SDK (banner, MREC, interstitial and rewarded video ads).
package com.evlaza.stubs.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Every ad loads at once; while sFill is false none is ready and none is shown. */
public final class AdNetwork {
    public static boolean sFill = true;

    public interface Listener {
        void onResult(boolean ok);
    }

    public static void init(Context context, Runnable onReady) {
        onReady.run();
    }

    public static View adView(Context context, String format, String placement) {
        TextView view = new TextView(context);
        view.setText(format + " ad: " + placement);
        return view;
    }

    public static boolean isRewardReady() {
        return sFill;
    }

    /** Reports whether the interstitial was shown. */
    public static void showInterstitial(Activity activity, String placement, Listener listener) {
        listener.onResult(sFill);
    }

    /** Reports whether the video was watched to the end, which earns the reward. */
    public static void showRewarded(Activity activity, String placement, Listener listener) {
        listener.onResult(sFill);
    }
}
