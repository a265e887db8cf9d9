package com.evlaza.games.utils.events;

/** Sticky: remote config values are active. */
public class RemoteConfigActiveEvent {
}
