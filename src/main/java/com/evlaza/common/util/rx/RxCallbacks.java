package com.evlaza.common.util.rx;

import com.evlaza.common.core.callback.ErrorHandlers;

import io.reactivex.functions.Consumer;

/** Rx subscribe arguments: ignore values, toast errors, or only log them. */
public final class RxCallbacks {
    public static final Consumer<Throwable> errorConsumer = ErrorHandlers.ERROR_CONSUMER;
    public static final Consumer<Throwable> errorLogConsumer = ErrorHandlers.ERROR_LOGGER;

    public static <T> Consumer<T> emptyConsumer() {
        return value -> { };
    }
}
