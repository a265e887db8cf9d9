package com.evlaza.common.utils.rx;

/** Receives a value. */
@FunctionalInterface
public interface ValueCallback<T> {
    void accept(T value);
}
