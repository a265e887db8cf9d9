package com.evlaza.common.core.callback;

/** A no-argument callback. */
@FunctionalInterface
public interface Callback {
    void call();
}
