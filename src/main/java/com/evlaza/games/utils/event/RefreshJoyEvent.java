package com.evlaza.games.utils.event;

/** Asks for the joy balance to be fetched again. */
public class RefreshJoyEvent {
}
