package com.evlaza.games.utils.event;

/** Sticky: the raw install-referral data to upload once. */
public class BranchDataEvent {
    private final String mRawData;

    public BranchDataEvent(String rawData) {
        mRawData = rawData;
    }

    public String getRawData() {
        return mRawData;
    }
}
