package com.evlaza.common.utils.rx;

import com.evlaza.common.core.callback.ErrorHandlers;

import io.reactivex.functions.Consumer;

/** Rx error consumer that only logs. */
public final class ErrorConsumers {
    public static final Consumer<Throwable> LOG_ERROR = ErrorHandlers.ERROR_LOGGER;
}
