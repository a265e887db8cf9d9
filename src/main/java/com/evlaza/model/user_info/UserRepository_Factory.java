/*
 * Lets Dagger build a UserRepository: get() reads one UserInfoApi and one UserDao from the held
 * providers and calls the constructor with them, making a new repository on every call.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.db.user.UserDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger factory for UserRepository's constructor. */
public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<UserInfoApi> mUserInfoApiProvider;
    private final Provider<UserDao> mUserDaoProvider;

    public UserRepository_Factory(Provider<UserInfoApi> userInfoApiProvider, Provider<UserDao> userDaoProvider) {
        mUserInfoApiProvider = userInfoApiProvider;
        mUserDaoProvider = userDaoProvider;
    }

    public static UserRepository_Factory create(Provider<UserInfoApi> userInfoApiProvider, Provider<UserDao> userDaoProvider) {
        return new UserRepository_Factory(userInfoApiProvider, userDaoProvider);
    }

    @Override
    public UserRepository get() {
        // The arguments are fetched in constructor order and passed on without a null check.
        return new UserRepository(mUserInfoApiProvider.get(), mUserDaoProvider.get());
    }
}
