package com.evlaza.common.utils;

import java.util.concurrent.ThreadLocalRandom;

/** Random numbers. */
public final class RandomUtils {
    /** A random int from min (inclusive) to max (exclusive). */
    public static int nextInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
