/*
 * A floating lucky-bag widget that counts down while a FireworkProgressView advances, then
 * switches to a looping Lottie "ready" animation. Each progress callback caps the value at
 * maxProgress, shows the remaining time, stores it under "lucky_bag_progress", and calls showReady
 * once the cap is reached; resume and showEmpty restart from that stored value. bagState records
 * which phase is active, and pause stops only that phase's animation. Touches drag the view inside
 * its parent, count short still touches as throttled clicks, and snap the view to the nearer side
 * edge on release. setUserRegion must run before showReady, which reads the lateinit userRegion.
 */
package com.evlaza.games.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.fruit.glory.R
import com.evlaza.common.core.callback.ResultCallback
import com.evlaza.common.core.prefs.PrefsHelper
import com.evlaza.common.core.ui.ScreenUtils
import com.evlaza.common.core.touch.TouchTimeMonitor
import com.evlaza.common.utils.time.TimeUtils
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

class LuckyBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    FrameLayout(context, attrs, defStyle) {
    private var clickListener: OnClickListener? = null
    private var canDrag = true
    private val progressView: FireworkProgressView
    /**
     * Countdown length in progress units; the label shows maxProgress minus the capped progress,
     * so with 40 and progress 15 it formats 25.
     */
    private var maxProgress = 40
    /**
     * Holds an elapsedRealtime stamp, so clicks are delivered at most once every 3000 ms.
     */
    private var lastClickTime: Long = 0
    private var touchSlop: Int = 0
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    /**
     * Screen coordinates of the previous event; each ACTION_MOVE shifts the view by the delta from
     * these, not from the touch-down point.
     */
    private var lastRawX: Int = 0
    private var lastRawY: Int = 0
    /**
     * Touch-down position and time, used on release to tell a click from a drag.
     */
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    private var touchDownTime: Long = 0

    // 0: progress running, 1: bag ready
    private var bagState: Int = 0

    private var touchTime: Long = 0
    private lateinit var userRegion: String

    /**
     * Status bar height; dragging keeps the view's top at least 2 px below it.
     */
    private var minTop = 0

    private val luckyBagView: LottieAnimationView
    private val countdownView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_home_lucky_bag, this)
        val config = ViewConfiguration.get(context.applicationContext)
        touchSlop = config.scaledTouchSlop
        minTop = ScreenUtils.getStatusBarHeight(context)
        luckyBagView = findViewById(R.id.lucky_bag)
        progressView = findViewById(R.id.progress)
        countdownView = findViewById(R.id.lucky_bag_countdown)

        // Runs on each progress tick and moves the bag to the ready state once the capped value
        // reaches maxProgress.
        progressView.setProgressAction(object : ResultCallback<Int> {
            override fun accept(progress: Int) {
                Timber.d("Lucky Bag progress %s", progress)
                val cappedProgress = min(progress, maxProgress)
                countdownView.text = TimeUtils.formatDuration(maxProgress - cappedProgress.toLong())
                PrefsHelper.setInt("lucky_bag_progress", cappedProgress)
                if (cappedProgress >= maxProgress) {
                    showReady()
                }
            }
        })
        // A reported touch restarts the countdown through showEmpty, which does nothing unless
        // bagState is 0 and the progress view is idle.
        TouchTimeMonitor.getInstance().setListener(object : ResultCallback<Long> {
            override fun accept(t: Long) {
                touchTime = t

                showEmpty()
            }
        })
    }

    /**
     * Unregisters this view's listener from the shared TouchTimeMonitor and drops the click
     * listener.
     */
    fun release() {
        clickListener = null
        TouchTimeMonitor.getInstance().setListener(null)
    }

    fun pause() {
        when (bagState) {
            0 -> {
                progressView.stop()
            }

            1 -> {
                luckyBagView.cancelAnimation()
            }

            else -> {}
        }
    }

    /**
     * Reads the stored progress. At the cap, a bag that is already ready only restarts its
     * animation; any other state goes through showReady. Below the cap, the countdown restarts
     * from the stored value.
     */
    fun resume() {
        val progress: Int = PrefsHelper.getInt("lucky_bag_progress", 0)
        if (progress >= maxProgress) {
            if (bagState == 1 && progressView.visibility == INVISIBLE) {
                luckyBagView.playAnimation()
            } else {
                showReady()
            }
        } else {
            bagState = 0
            progressView.visibility = VISIBLE
            countdownView.visibility = VISIBLE
            luckyBagView.cancelAnimation()
            luckyBagView.setImageResource(R.drawable.ic_lucky_bag_empty)
            progressView.start(progress)
        }
    }

    /**
     * Restarts from 0 without touching prefs; the stored value changes on the next progress
     * callback.
     */
    fun reset() {
        bagState = 0
        progressView.visibility = VISIBLE
        countdownView.visibility = VISIBLE
        progressView.start(0)
        luckyBagView.cancelAnimation()
        luckyBagView.setImageResource(R.drawable.ic_lucky_bag_empty)
    }

    private fun showEmpty() {
        if (bagState != 0) return
        if (progressView.isRunning()) return
        progressView.visibility = VISIBLE
        countdownView.visibility = VISIBLE
        luckyBagView.cancelAnimation()
        luckyBagView.setImageResource(R.drawable.ic_lucky_bag_empty)
        progressView.start(PrefsHelper.getInt("lucky_bag_progress", 0))
    }

    /**
     * Stops and hides the countdown, then loads the "IN" asset only for that exact region string
     * and the other asset for every other value, before looping it.
     */
    private fun showReady() {
        progressView.stop()
        progressView.visibility = INVISIBLE
        countdownView.visibility = INVISIBLE
        if (TextUtils.equals(
                userRegion,
                "IN"
            )
        ) luckyBagView.setAnimation("lottie/in_lucky_bag_ready.json") else luckyBagView.setAnimation(
            "lottie/us_lucky_bag_ready.json"
        )
        luckyBagView.loop(true)
        luckyBagView.playAnimation()
        bagState = 1
    }

    fun setUserRegion(userRegion: String) {
        this.userRegion = userRegion
    }

    /**
     * Caches the parent's size, which the drag clamps and animateToEdge use as bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parent = getParent()
        if (parent is ViewGroup) {
            parentWidth = parent.width
            parentHeight = parent.height
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX.toInt()
                touchDownX = lastRawX
                lastRawY = event.rawY.toInt()
                touchDownY = lastRawY
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx: Int = event.rawX.toInt() - lastRawX
                val dy: Int = event.rawY.toInt() - lastRawY

                // Horizontal clamp example: with parentWidth 1080 and width 200, a left of 950
                // gives right 1150, so left becomes 880 and right 1080.
                var left = getLeft() + dx
                if (left < 0) {
                    left = 0
                }
                var right = left + getWidth()
                if (right > parentWidth) {
                    left = parentWidth - getWidth()
                    right = parentWidth
                }

                var top = getTop() + dy
                if (top < minTop + 2) {
                    top = minTop + 2
                }
                var bottom = top + getHeight()

                if (bottom > parentHeight) {
                    top = parentHeight - getHeight()
                    bottom = parentHeight
                }
                // The bounds are computed even when dragging is off, and lastRaw is still updated,
                // so turning dragging back on does not make the view jump.
                if (canDrag) layout(left, top, right, bottom)

                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val xDiff = abs(event.rawX - touchDownX)
                val yDiff = abs(event.rawY - touchDownY)
                // A touch counts as a click only if it moved within touchSlop on both axes and
                // lasted no more than 500 ms.
                val isTranslation = xDiff > touchSlop || yDiff > touchSlop
                if (clickListener != null) {
                    if (!isTranslation && System.currentTimeMillis() - touchDownTime <= 500) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 3000) {
                            clickListener!!.onClick(this)
                            lastClickTime = SystemClock.elapsedRealtime()
                        }
                    }
                }

                if (canDrag) animateToEdge()
            }
        }
        // Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true
    }

    /**
     * Snaps the view to the nearer horizontal edge and scales the duration by distance. Example:
     * with parentWidth 1080, width 200 and left 300, middleX is 400, below 540, so the edge is 0
     * and the duration is 300*300/540, or 166 ms. Each frame sets margins through layout params,
     * keeping the current top.
     */
    private fun animateToEdge() {
        val middleX: Int = getLeft() + getWidth() / 2
        var edge = 0
        if (middleX > parentWidth / 2) edge = parentWidth - getWidth()
        val diff = abs(getLeft() - edge).toFloat()
        val duration = (300 * (diff / (parentWidth.toFloat() / 2))).toLong()
        val from = getLeft()
        val animator = ValueAnimator.ofInt(from, edge)
        animator.setDuration(duration)
        animator.setRepeatCount(0)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                layoutParams = buildLayoutParams(value, getTop(), 0, 0)
            }
        })
        animator.start()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Casts the existing layout params to RelativeLayout.LayoutParams, so the parent must be a
     * RelativeLayout. It changes that same params object and anchors it to the parent's left and
     * top.
     */
    private fun buildLayoutParams(left: Int, top: Int, right: Int, bottom: Int):
            RelativeLayout.LayoutParams {
        val params = layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.setMargins(left, top, right, bottom)
        return params
    }

    fun getMaxProgress(): Int {
        return maxProgress
    }

    /**
     * Changes only this view's cap; the progress view keeps its own maximum.
     */
    fun setMMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
    }

    /**
     * Keeps the countdown cap and the progress view's maximum in step.
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        progressView.setMaxProgress(maxProgress)
    }

    /**
     * Turning dragging off also snaps the view to an edge right away.
     */
    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
        if (!canDrag) animateToEdge()
    }
}
