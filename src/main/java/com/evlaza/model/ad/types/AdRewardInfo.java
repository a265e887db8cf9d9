/*
 * Immutable result flag of a rewarded ad; the private constructor leaves create() as the only way
 * to build one.
 */
package com.evlaza.model.ad.types;

/** Outcome of a rewarded ad. */
public class AdRewardInfo {
    private final boolean mError;

    private AdRewardInfo(boolean error) {
        mError = error;
    }

    public static AdRewardInfo create(boolean error) {
        return new AdRewardInfo(error);
    }

    public boolean isError() {
        return mError;
    }
}
