package com.evlaza.model.base.types;

/** A plain acknowledgement from the server. */
public class ApiResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
