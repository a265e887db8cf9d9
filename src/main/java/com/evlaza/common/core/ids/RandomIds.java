/*
 * Drops the four hyphens of a random UUID, leaving its 32 hex digits.
 */
package com.evlaza.common.core.ids;

import java.util.UUID;

/** Random 32-digit hex ids. */
public final class RandomIds {
    public static String create() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
