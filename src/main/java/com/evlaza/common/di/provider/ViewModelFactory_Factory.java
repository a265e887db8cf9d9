/*
 * Builds a new ViewModelFactory on every get, reading the class-to-provider map from its provider
 * at that moment.
 */
package com.evlaza.common.di.provider;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/** Dagger factory for ViewModelFactory's constructor. */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    /**
     * Held as a provider, so creating this factory reads no map.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mCreatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        mCreatorsProvider = creatorsProvider;
    }

    /**
     * create only wraps the provider.
     */
    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(mCreatorsProvider.get());
    }
}
