package com.evlaza.common.widget.event;

/** Asks listeners to refresh the cash balance (bus event). */
public final class CashAutoRefreshEvent {
}
