/*
 * Lets Dagger create a DatabaseHelper: get() takes a Context from its provider, passes it to the
 * module and throws if the module returns null. Each get() call builds a new helper.
 */
package com.evlaza.model.provider;

import android.content.Context;
import com.evlaza.model.db.DatabaseHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory for ModelDatabaseModule.provideDatabaseHelper(). */
public final class ModelDatabaseModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
    private final ModelDatabaseModule mModule;
    /**
     * Read only inside get(), so the Context is fetched when a helper is requested, not when the
     * factory is made.
     */
    private final Provider<Context> mContextProvider;

    public ModelDatabaseModule_ProvideDatabaseHelperFactory(ModelDatabaseModule module, Provider<Context> contextProvider) {
        mModule = module;
        mContextProvider = contextProvider;
    }

    public static ModelDatabaseModule_ProvideDatabaseHelperFactory create(ModelDatabaseModule module, Provider<Context> contextProvider) {
        return new ModelDatabaseModule_ProvideDatabaseHelperFactory(module, contextProvider);
    }

    @Override
    public DatabaseHelper get() {
        // The non-null check turns a null from the module into an immediate NullPointerException.
        return Preconditions.checkNotNull(mModule.provideDatabaseHelper(mContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
