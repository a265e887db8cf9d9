package com.evlaza.common.core.function;

/** Consumes a value. */
@FunctionalInterface
public interface Action<T> {
    void accept(T value);
}
