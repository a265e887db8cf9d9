// Stand-in for the fragmentation library's ISupportActivity (me.yokeyword:fragmentation, not served).
package me.yokeyword.fragmentation;

/** An activity that lets its fragments handle back first. */
public interface ISupportActivity {
    void onBackPressedSupport();
}
