/*
 * Holds two fixed integer constants; the private constructor prevents creating instances.
 */
package me.yokeyword.fragmentation;

public final class R$string {
    public static final int fragmentation_stack_help = 2131755172;
    public static final int fragmentation_stack_view = 2131755173;

    private R$string() {
    }
}
