/*
 * Factory wrapper for EventBusModule.provideEventBus(); each get() asks the module again, and the
 * module returns EventBus.getDefault().
 */
package com.evlaza.games.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

/** Dagger factory for EventBusModule.provideEventBus(). */
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
    private final EventBusModule mModule;

    public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
        mModule = module;
    }

    public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
        return new EventBusModule_ProvideEventBusFactory(module);
    }

    @Override
    public EventBus get() {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
