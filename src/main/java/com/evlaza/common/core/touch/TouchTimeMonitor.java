package com.evlaza.common.core.touch;

import com.evlaza.common.core.callback.ResultCallback;

/** Passes the time of each user touch (fed by the activity) to one listener. */
public final class TouchTimeMonitor {
    private static final TouchTimeMonitor INSTANCE = new TouchTimeMonitor();
    private ResultCallback<Long> mListener;

    public static TouchTimeMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(ResultCallback<Long> listener) {
        mListener = listener;
    }

    public void onTouch(long time) {
        if (mListener != null) mListener.accept(time);
    }
}
