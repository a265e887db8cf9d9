/*
 * Fetches a user's Self over UserInfoApi and stores each record in UserDao.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;

import javax.inject.Inject;

/** Fetches the signed-in user and keeps the stored copy current. */
public class UserRepository {
    private final UserInfoApi mUserInfoApi;
    private final UserDao mUserDao;

    @Inject
    public UserRepository(UserInfoApi userInfoApi, UserDao userDao) {
        mUserInfoApi = userInfoApi;
        mUserDao = userDao;
    }

    /**
     * Nothing is sent until the result is subscribed; doOnNext saves each record before
     * subscribers see it, and a failed request saves nothing.
     */
    public Observable<Self> refreshUser(long uid) {
        return mUserInfoApi.userInfo(uid).doOnNext(mUserDao::save);
    }
}
