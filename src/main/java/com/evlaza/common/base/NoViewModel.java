package com.evlaza.common.base;

/** Placeholder VM type for screens without a view model. */
public final class NoViewModel extends BaseViewModel {
}
