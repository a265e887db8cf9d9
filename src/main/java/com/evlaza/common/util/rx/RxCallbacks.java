package com.evlaza.common.util.rx;

import io.reactivex.functions.Consumer;

/** Rx subscribe argument that ignores the values. */
public final class RxCallbacks {
    public static <T> Consumer<T> emptyConsumer() {
        return value -> { };
    }
}
