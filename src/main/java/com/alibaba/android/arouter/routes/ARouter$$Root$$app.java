/*
 * Maps each route group name to the class that registers that group's routes, letting the router
 * load a group's paths only when a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are first path segments, e.g. "/match_game/login_dialog" yields "match_game" and so
    // ARouter$$Group$$match_game.
    routes.put("dialog", ARouter$$Group$$dialog.class);
    routes.put("god_view", ARouter$$Group$$god_view.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("match_game", ARouter$$Group$$match_game.class);
    routes.put("receive_reward", ARouter$$Group$$receive_reward.class);
    routes.put("reward", ARouter$$Group$$reward.class);
    routes.put("slot", ARouter$$Group$$slot.class);
    routes.put("sort_reward", ARouter$$Group$$sort_reward.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("upgrade", ARouter$$Group$$upgrade.class);
    routes.put("web_view", ARouter$$Group$$web_view.class);
  }
}
