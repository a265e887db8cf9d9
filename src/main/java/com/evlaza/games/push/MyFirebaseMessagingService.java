/*
 * Receives push events: a new registration token is posted on the event bus as a PushTokenEvent,
 * and each message's data map is converted into a CustomPushContent and handed to the match game
 * activity. Dagger fills the three fields in onCreate, before either callback can use them.
 */
package com.evlaza.games.push;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.model.user_info.UserRepository;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts new push tokens on the bus and opens the game with each message's content.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Inject EventBus mBus;
    @Inject Gson mGson;
    @Inject UserRepository mUserRepository;

    @Override
    public void onCreate() {
        // Injection has to run before super.onCreate and before any callback, since onNewToken and
        // onMessageReceived read mBus and mGson.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        mBus.post(new PushTokenEvent(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The string data map is first turned into a JSON tree, then read into CustomPushContent
        // with the injected Gson.
        CustomPushContent content = mGson.fromJson(mGson.toJsonTree(message.getData()), CustomPushContent.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service, not
        // from an activity context.
        ARouter.getInstance().build("/match_game/activity")
                .withParcelable("push_content", content)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
