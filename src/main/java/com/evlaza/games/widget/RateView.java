/*
 * Draws five stars in a row and fills them one at a time, every 150 ms, up to the rating set;
 * release cancels a fill still in progress.
 */
package com.evlaza.games.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars; setUserRating fills that many, one after another. */
public class RateView extends View {
    private static final int STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final Runnable mStep = this::step;
    private int mRating;
    private int mFilled;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserRating(int rating) {
        // Clamps the rating to 0 through 5, so 7 becomes 5 and -1 becomes 0; the fill then
        // restarts from zero with any pending step cancelled.
        mRating = Math.max(0, Math.min(STARS, rating));
        mFilled = 0;
        removeCallbacks(mStep);
        post(mStep);
    }

    /** Stops the fill animation. */
    public void release() {
        removeCallbacks(mStep);
    }

    private void step() {
        // A rating of 3 fills stars at about 0, 150 and 300 ms, and the fourth call returns here
        // without posting again.
        if (mFilled >= mRating) return;
        mFilled++;
        invalidate();
        postDelayed(mStep, 150);
    }

    @Override protected void onDraw(Canvas canvas) {
        // Each star gets a square cell that fits both the width and the height; width 500 and
        // height 80 give cell 80, radius 36 and a left margin of 50 that centers the row.
        float cell = Math.min(getWidth() / (float) STARS, getHeight());
        float r = cell * 0.45f;
        float left = (getWidth() - cell * STARS) / 2;
        for (int i = 0; i < STARS; i++) {
            buildStar(left + cell * (i + 0.5f), getHeight() / 2f, r);
            // Stars with an index below mFilled take the fill colour; the rest take the empty
            // colour.
            mPaint.setColor(i < mFilled ? 0xFFFFC107 : 0xFFDDDDDD);
            canvas.drawPath(mStar, mPaint);
        }
    }

    private void buildStar(float cx, float cy, float r) {
        // The same Path is reused for all five stars, so it is reset before each one is built.
        mStar.reset();
        for (int p = 0; p < 10; p++) {
            // Ten points 36 degrees apart, starting straight up, alternate between the outer
            // radius and 0.4 of it to form a five-pointed star.
            double a = Math.PI * p / 5 - Math.PI / 2;
            float radius = p % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(a));
            float y = cy + (float) (radius * Math.sin(a));
            if (p == 0) mStar.moveTo(x, y); else mStar.lineTo(x, y);
        }
        mStar.close();
    }
}
