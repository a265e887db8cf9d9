package com.evlaza.games.app.di;

import com.evlaza.common.di.provider.config.GsonConfig;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

/** The app-wide event bus (the default one) and the Gson set-up. */
@Module
public class EventBusModule {
    @Provides
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    public GsonConfig provideGsonBuilder(DateTimeFormatter formatter) {
        return new GsonConfig(formatter);
    }
}
