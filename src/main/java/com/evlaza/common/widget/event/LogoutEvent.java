package com.evlaza.common.widget.event;

/** The user logged out (bus event). */
public final class LogoutEvent {
}
