package com.evlaza.games.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/** Formats reward numbers: cash amounts are in cents. */
public final class NumberFormatter {
    /** 150 gives "1.5", 100 gives "1", 5 gives "0.05". */
    public static String formatAmount(int cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    /** 12345 gives "12,345". */
    public static CharSequence formatCount(int count) {
        return NumberFormat.getIntegerInstance(Locale.US).format(count);
    }
}
