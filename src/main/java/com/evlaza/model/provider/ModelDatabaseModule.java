/*
 * Builds the local database chain for Dagger: a DatabaseHelper from the Context, then a UserDao on
 * that helper. Neither method carries a scope, so each request makes a new object.
 */
package com.evlaza.model.provider;

import android.content.Context;

import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;

import dagger.Module;
import dagger.Provides;

/** The local database and its DAOs. */
@Module
public class ModelDatabaseModule {
    @Provides
    public DatabaseHelper provideDatabaseHelper(Context context) {
        return new DatabaseHelper(context);
    }

    @Provides
    public UserDao provideUserDao(DatabaseHelper helper) {
        return new UserDao(helper);
    }
}
