package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.user_info.types.Self;

import javax.inject.Inject;

/** Keeps the logged-in Self across launches. */
public class LocalStore {
    private final UserDao mUserDao;

    @Inject
    public LocalStore(UserDao userDao, Context context) {
        mUserDao = userDao;
    }

    /** The kept Self, or Self.fake() when nobody is logged in. */
    public Self loadSelf() {
        Self self = mUserDao.load();
        return self != null ? self : Self.fake();
    }

    public void saveSelf(Self self) {
        mUserDao.save(self);
    }
}
