/*
 * Factory wrapper for EventBusModule.provideGsonBuilder(), which needs a DateTimeFormatter. Each
 * get() pulls a formatter from the provider and builds a new GsonConfig from it.
 */
package com.evlaza.games.app.di;

import com.evlaza.common.di.provider.config.GsonConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.threeten.bp.format.DateTimeFormatter;

/** Dagger factory for EventBusModule.provideGsonBuilder(). */
public final class EventBusModule_ProvideGsonBuilderFactory implements Factory<GsonConfig> {
    private final EventBusModule mModule;
    /**
     * Resolved inside get(), not at construction.
     */
    private final Provider<DateTimeFormatter> mDateTimeFormatterProvider;

    public EventBusModule_ProvideGsonBuilderFactory(EventBusModule module, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        mModule = module;
        mDateTimeFormatterProvider = dateTimeFormatterProvider;
    }

    public static EventBusModule_ProvideGsonBuilderFactory create(EventBusModule module, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        return new EventBusModule_ProvideGsonBuilderFactory(module, dateTimeFormatterProvider);
    }

    @Override
    public GsonConfig get() {
        // A null GsonConfig from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideGsonBuilder(mDateTimeFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
