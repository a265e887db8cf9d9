/*
 * Lets Dagger create a UserDao: get() asks the DatabaseHelper provider for a helper and hands it
 * to the module, whose method wraps it in a new UserDao. If that provider is the database helper
 * factory, each get() also builds a new DatabaseHelper.
 */
package com.evlaza.model.provider;

import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory for ModelDatabaseModule.provideUserDao(). */
public final class ModelDatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
    private final ModelDatabaseModule mModule;
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;

    public ModelDatabaseModule_ProvideUserDaoFactory(ModelDatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        mModule = module;
        mDatabaseHelperProvider = databaseHelperProvider;
    }

    public static ModelDatabaseModule_ProvideUserDaoFactory create(ModelDatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        return new ModelDatabaseModule_ProvideUserDaoFactory(module, databaseHelperProvider);
    }

    @Override
    public UserDao get() {
        // Fails with a NullPointerException if the module ever returns null.
        return Preconditions.checkNotNull(mModule.provideUserDao(mDatabaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
