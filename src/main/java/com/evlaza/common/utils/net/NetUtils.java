/*
 * Pulls the numeric code out of an HTTP error body. It returns -1 whenever the error is not an
 * HTTP one or the body has no readable code.
 */
package com.evlaza.common.utils.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Reads the server's error answers. */
public final class NetUtils {
    private NetUtils() {
    }

    /** The "code" of an HTTP error body {"code":..,"message":..}, or -1. */
    public static int getErrorCode(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return -1;
        }
        Response<?> response = ((HttpException) throwable).response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            return -1;
        }
        try {
            // string consumes the one-shot body, so a second call on the same exception fails and
            // yields -1.
            JsonElement json = JsonParser.parseString(body.string());
            JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
            // For {"code":1002,"message":"x"} this gives 1002. A JSON array, or a code such as
            // "abc" whose getAsInt throws, ends at -1.
            return object != null && object.has("code") ? object.get("code").getAsInt() : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
