package com.evlaza.common.core.callback;

/** Receives a result. */
@FunctionalInterface
public interface ResultCallback<T> {
    void accept(T result);
}
