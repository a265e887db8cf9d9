package com.evlaza.common.utils.function;

/** A no-argument action. */
@FunctionalInterface
public interface Action {
    void call();
}
