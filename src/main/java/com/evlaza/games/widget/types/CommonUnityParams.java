/*
 * Holds the user block for the game page as one mutable object: builder() makes an empty instance,
 * each setter stores one field and returns the same object, and build() hands that object back
 * without copying.
 */
package com.evlaza.games.widget.types;

/** The user info block sent to the game page. builder() and its setters fill one instance. */
public class CommonUnityParams {
    /**
     * Fields never set keep Java defaults: 0, false or null.
     */
    private long uid;
    private String avatarUrl;
    private long cashBalance;
    private long joyBalance;
    private boolean fake;
    private boolean isGuest;
    /**
     * Nested app and device facts; stays null unless environment() is called.
     */
    private GameEnvironment environment;

    public static CommonUnityParams builder() {
        return new CommonUnityParams();
    }

    public CommonUnityParams build() {
        return this;
    }

    public CommonUnityParams uid(long uid) { this.uid = uid; return this; }
    public CommonUnityParams avatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; return this; }
    public CommonUnityParams cashBalance(long cashBalance) { this.cashBalance = cashBalance; return this; }
    public CommonUnityParams joyBalance(long joyBalance) { this.joyBalance = joyBalance; return this; }
    public CommonUnityParams fake(boolean fake) { this.fake = fake; return this; }
    public CommonUnityParams isGuest(boolean isGuest) { this.isGuest = isGuest; return this; }
    public CommonUnityParams environment(GameEnvironment environment) { this.environment = environment; return this; }
}
