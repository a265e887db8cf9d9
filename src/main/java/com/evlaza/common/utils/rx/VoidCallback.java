package com.evlaza.common.utils.rx;

/** A no-argument callback. */
@FunctionalInterface
public interface VoidCallback {
    void call();
}
