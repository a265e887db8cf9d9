/*
 * Serves as the ViewModelProvider.Factory behind injected screens. The map, filled by the
 * injection graph, ties each view model class to a provider, and create turns a requested class
 * into an instance from that provider.
 */
package com.evlaza.common.di.provider;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/** Builds view models from the injected provider map (exact class first, then a subclass). */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        mCreators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = mCreators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : mCreators.entrySet()) {
                // When several keys are subclasses of the requested class, the first in the map's
                // iteration order wins.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        // Gives a new instance per call; ViewModelProvider only calls create when its store holds
        // none for the class.
        return (T) creator.get();
    }
}
