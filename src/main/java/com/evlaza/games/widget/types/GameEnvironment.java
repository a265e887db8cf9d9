/*
 * Collects app and device values for the game page in one mutable object filled by chained
 * setters. builder() returns a fresh empty instance, each setter writes one field and returns
 * this, and build() returns that same object, so setters called after build() still change it.
 */
package com.evlaza.games.widget.types;

/** The app and device facts sent to the game page. builder() and its setters fill one instance. */
public class GameEnvironment {
    /**
     * Strings left unset stay null, appVersionCode stays 0 and isOversea stays false.
     */
    private String env;
    private String appChannel;
    private String appVersion;
    private int appVersionCode;
    private String mac;
    private String token;
    private String shumeiDeviceId;
    private String deviceTimezone;
    private String deviceId;
    private String appLanguage;
    private String deviceLanguage;
    private String deviceCountry;
    private boolean isOversea;
    private String packageId;

    /**
     * Each call starts a separate instance, so two builders never share fields.
     */
    public static GameEnvironment builder() {
        return new GameEnvironment();
    }

    /**
     * No validation or copy happens here; a value missing from the chain is simply left at its
     * default.
     */
    public GameEnvironment build() {
        return this;
    }

    /**
     * Setters accept null and overwrite any earlier value, so the last call for a field wins.
     */
    public GameEnvironment env(String env) { this.env = env; return this; }
    public GameEnvironment appChannel(String appChannel) { this.appChannel = appChannel; return this; }
    public GameEnvironment appVersion(String appVersion) { this.appVersion = appVersion; return this; }
    public GameEnvironment appVersionCode(int appVersionCode) { this.appVersionCode = appVersionCode; return this; }
    public GameEnvironment mac(String mac) { this.mac = mac; return this; }
    public GameEnvironment token(String token) { this.token = token; return this; }
    public GameEnvironment shumeiDeviceId(String shumeiDeviceId) { this.shumeiDeviceId = shumeiDeviceId; return this; }
    public GameEnvironment deviceTimezone(String deviceTimezone) { this.deviceTimezone = deviceTimezone; return this; }
    public GameEnvironment deviceId(String deviceId) { this.deviceId = deviceId; return this; }
    public GameEnvironment appLanguage(String appLanguage) { this.appLanguage = appLanguage; return this; }
    public GameEnvironment deviceLanguage(String deviceLanguage) { this.deviceLanguage = deviceLanguage; return this; }
    public GameEnvironment deviceCountry(String deviceCountry) { this.deviceCountry = deviceCountry; return this; }
    public GameEnvironment isOversea(boolean isOversea) { this.isOversea = isOversea; return this; }
    public GameEnvironment packageId(String packageId) { this.packageId = packageId; return this; }
}
