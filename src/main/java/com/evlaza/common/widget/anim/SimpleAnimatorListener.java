/*
 * Implements all four Animator.AnimatorListener callbacks as no-ops, so a subclass or anonymous
 * listener overrides only the callbacks it needs and the others are ignored.
 */
package com.evlaza.common.widget.anim;

import android.animation.Animator;

/** AnimatorListener with empty methods; override only what is needed. */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}
