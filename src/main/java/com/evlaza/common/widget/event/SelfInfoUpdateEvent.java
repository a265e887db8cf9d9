package com.evlaza.common.widget.event;

/** The logged-in user's info changed (bus event). */
public final class SelfInfoUpdateEvent {
}
