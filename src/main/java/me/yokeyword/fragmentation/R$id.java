/*
 * Holds two fixed integer identifier constants; the private constructor blocks creating instances.
 */
package me.yokeyword.fragmentation;

public final class R$id {
    public static final int hierarchy = 2131362044;
    public static final int isexpand = 2131362095;

    private R$id() {
    }
}
