package com.evlaza.games.utils.observable;

import androidx.databinding.BaseObservable;

import com.evlaza.model.user_info.types.Self;

/** The current user for data binding; every update notifies all properties. */
public class ObservableUser extends BaseObservable {
    private Self mSelf;

    public ObservableUser(Self self) {
        mSelf = self;
    }

    public Self getSelf() {
        return mSelf;
    }

    public void update(Self self) {
        mSelf = self;
        notifyChange();
    }
}
