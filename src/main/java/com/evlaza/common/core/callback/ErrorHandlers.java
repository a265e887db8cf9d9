package com.evlaza.common.core.callback;

import com.evlaza.common.core.ui.ToastUtils;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Shared Rx error consumers: log only, or log and toast the message. */
public final class ErrorHandlers {
    public static final Consumer<Throwable> ERROR_LOGGER = t -> Timber.e(t);

    public static final Consumer<Throwable> ERROR_CONSUMER = t -> {
        Timber.e(t);
        ToastUtils.show(t.getMessage());
    };
}
