/*
 * Keeps one shared, non-cancelable progress dialog for whichever activity was attached last. The
 * activity is held only weakly, so attach must come before show, and detach both closes the dialog
 * and forgets the activity.
 */
package com.evlaza.common.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/** A modal progress spinner over the attached activity. */
public final class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();
    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private Dialog mDialog;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void show() {
        Activity activity = mActivity.get();
        // Does nothing when no live activity is attached, when the activity is finishing, or when
        // a dialog is already showing, so repeated show calls never stack dialogs.
        if (activity == null || activity.isFinishing() || (mDialog != null && mDialog.isShowing())) return;
        mDialog = new Dialog(activity);
        mDialog.setContentView(new ProgressBar(activity));
        mDialog.setCancelable(false);
        if (mDialog.getWindow() != null) mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        // Cleared even when the dialog was not showing, so the next show builds a fresh dialog.
        mDialog = null;
    }

    public void detach() {
        dismiss();
        mActivity.clear();
    }
}
