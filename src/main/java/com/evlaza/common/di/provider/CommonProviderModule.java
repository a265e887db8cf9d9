/*
 * Supplies the networking graph: a base OkHttpClient, a NetworkChecker and a Gson feed
 * provideRetrofit. provideRetrofit derives an API client from the base one and builds Retrofit on
 * the endpoint's base URL. No method is scoped, so each injection request builds new instances.
 */
package com.evlaza.common.di.provider;

import com.evlaza.common.di.provider.config.ApiEndpoint;
import com.evlaza.common.di.provider.config.ClientConfig;
import com.evlaza.common.di.provider.config.GsonConfig;
import com.evlaza.common.utils.net.NetworkChecker;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** HTTP client, Gson and Retrofit for the game server. */
@Module
public class CommonProviderModule {
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    public NetworkChecker provideNetworkChecker(ClientConfig config) {
        return new NetworkChecker(config.getContext());
    }

    @Provides
    public Gson provideGson(GsonConfig config) {
        return config.builder().create();
    }

    /** Calls fail fast when offline, carry the session token and run on the io scheduler. */
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, NetworkChecker checker, Gson gson, ApiEndpoint endpoint,
                                    ClientConfig config) {
        // newBuilder shares the base client's connection pool and dispatcher, while the timeout
        // and interceptor apply only to this copy.
        OkHttpClient apiClient = client.newBuilder()
                .callTimeout(config.getTimeoutSeconds(), TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Checked on every call. The IOException reaches Rx subscribers as an error
                    // without any request being sent.
                    if (!checker.isConnected()) {
                        throw new IOException("No network connection");
                    }
                    Request.Builder request = chain.request().newBuilder();
                    // Read on each call, so a later ClientConfig.setToken applies to the next
                    // request; without a token no header is sent.
                    String token = ClientConfig.getToken();
                    if (token != null) {
                        request.header("X-Token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(endpoint.getBaseUrl())
                .client(apiClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
