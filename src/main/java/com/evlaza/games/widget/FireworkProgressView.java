/*
 * Draws a circular progress ring and, once started, raises the progress by one every second on the
 * main thread. Each change, including the starting value, is drawn and passed to the progress
 * action, which may call stop to end the count. The ring's arc stops growing at the maximum while
 * the number keeps counting until stop() or detachment.
 */
package com.evlaza.games.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.evlaza.common.core.callback.ResultCallback;

/**
 * Progress ring that counts up by one each second once started. The action gets the starting
 * value at once and every later value; counting goes on past the maximum until stop().
 */
public class FireworkProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks in stop can find and cancel the tick that
     * was posted.
     */
    private final Runnable mTick = this::tick;
    private ResultCallback<Integer> mProgressAction;
    private int mProgress;
    /**
     * Default maximum used for the arc until setMaxProgress changes it; it does not limit the
     * count.
     */
    private int mMaxProgress = 40;
    private boolean mRunning;

    public FireworkProgressView(Context context) {
        this(context, null);
    }

    public FireworkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke three density-independent pixels wide, so the ring looks the same thickness
        // across screen densities.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgressAction(ResultCallback<Integer> action) {
        mProgressAction = action;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void start(int from) {
        // Cancels any pending tick first, so calling start twice never leaves two tick chains
        // running.
        stop();
        mRunning = true;
        // The action runs at once with the starting value, before the first tick is posted.
        setProgress(from);
        // The action may have stopped us (target reached).
        if (mRunning) mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void tick() {
        // Ticks run on the main looper, so mProgress is only changed on that thread; after the
        // action calls stop, mRunning is false and nothing is reposted.
        setProgress(mProgress + 1);
        if (mRunning) mHandler.postDelayed(mTick, 1000);
    }

    private void setProgress(int progress) {
        mProgress = progress;
        invalidate();
        if (mProgressAction != null) mProgressAction.accept(progress);
    }

    @Override protected void onDetachedFromWindow() {
        // Cancels the pending tick so the handler never runs against a view that has left the
        // window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        // Insets by half the stroke width so the ring's outer edge is not clipped at the view
        // bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(0x40FFFFFF);
        canvas.drawOval(mRect, mPaint);
        mPaint.setColor(0xFFFFC107);
        // Progress 10 of 40 gives 0.25, a 90-degree arc starting from the top; 50 of 40 is capped
        // at a full circle, and a maximum of zero or below draws no arc.
        float fraction = mMaxProgress > 0 ? Math.min(mProgress, mMaxProgress) / (float) mMaxProgress : 0;
        canvas.drawArc(mRect, -90, 360 * fraction, false, mPaint);
    }
}
