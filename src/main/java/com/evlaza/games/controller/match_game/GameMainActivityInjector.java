/*
 * Static setters that write dependencies straight into a GameMainActivity's fields: the ad reward
 * repository, the event bus, the Gson instance and the share helper. Each setter only assigns one
 * field of the given instance and checks nothing, so null is stored as given.
 */
package com.evlaza.games.controller.match_game;

import com.google.gson.Gson;
import com.evlaza.games.utils.ShareUtils;
import com.evlaza.games.widget.ad.AdRewardRepository;

import org.greenrobot.eventbus.EventBus;

public final class GameMainActivityInjector {
  public static void setAdRewardRepository(GameMainActivity instance,
      AdRewardRepository adRewardRepository) {
    instance.mAdRewardRepository = adRewardRepository;
  }

  public static void setBus(GameMainActivity instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setGson(GameMainActivity instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void setShareUtils(GameMainActivity instance, ShareUtils shareUtils) {
    instance.mShareUtils = shareUtils;
  }
}
