/*
 * Dagger module that supplies the client configuration and the API base URL, plus static
 * environment flags read from JVM system properties when the class loads.
 */
package com.evlaza.games.app.di;

import android.content.Context;

import com.evlaza.common.di.provider.config.ApiEndpoint;
import com.evlaza.common.di.provider.config.ClientConfig;

import dagger.Module;
import dagger.Provides;

/** Environment switches (system properties evlaza.test_env, evlaza.staging) and server settings. */
@Module
public class AppConfigModule {
    /**
     * Boolean.getBoolean is true only when the property exists and equals true, ignoring case;
     * anything else leaves the flag false.
     */
    public static boolean isTestEnv = Boolean.getBoolean("evlaza.test_env");
    public static boolean isStaging = Boolean.getBoolean("evlaza.staging");

    public static String getEnvironment() {
        // Test takes precedence over staging when both flags are set.
        return isTestEnv ? "test" : isStaging ? "staging" : "production";
    }

    @Provides
    public ClientConfig provideClientConfig(Context context) {
        return new ClientConfig(context, 15);
    }

    /** Base URL from system property evlaza.api_endpoint. */
    @Provides
    public ApiEndpoint provideApiEndpoint() {
        // Falls back to the local address when the property is not set.
        return new ApiEndpoint(System.getProperty("evlaza.api_endpoint", "http://localhost:8080/"));
    }
}
