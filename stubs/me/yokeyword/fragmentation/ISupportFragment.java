// Stand-in for the fragmentation library's ISupportFragment (me.yokeyword:fragmentation, not served).
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment that can remove itself and consume back presses. */
public interface ISupportFragment {
    void pop();

    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
