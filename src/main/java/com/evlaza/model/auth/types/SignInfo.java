/*
 * Carries a request signature and device details to the game page; the fields can only be set
 * through create(), have no getters, and keep their snake_case names.
 */
package com.evlaza.model.auth.types;

/** Request signature handed to the game page. */
public class SignInfo {
    private long timestamp;
    private String random_str;
    private String sign;
    private String shumei_device_id;
    private String app_variant;

    public static SignInfo create(long timestamp, String random, String sign, String shumeiId, String appVariant) {
        SignInfo info = new SignInfo();
        info.timestamp = timestamp;
        info.random_str = random;
        info.sign = sign;
        info.shumei_device_id = shumeiId;
        info.app_variant = appVariant;
        return info;
    }
}
