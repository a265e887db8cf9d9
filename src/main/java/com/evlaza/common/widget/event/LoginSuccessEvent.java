package com.evlaza.common.widget.event;

/** A user logged in (bus event). */
public final class LoginSuccessEvent {
}
