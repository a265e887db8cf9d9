/*
 * Fills the "match_game" group's path table with one activity route and three fragment routes,
 * keyed by full path so a lookup of any "/match_game/..." path finds its destination class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.controller.match_game.fragment.LoginDialog;
import com.evlaza.games.controller.match_game.fragment.LoginFragment;
import com.evlaza.games.controller.match_game.fragment.SpecialRewardDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$match_game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares a parameter type map: the key "push_content" with type code 10,
    // which the router consults for that extra on GameMainActivity.
    atlas.put("/match_game/activity", RouteMeta.build(RouteType.ACTIVITY, GameMainActivity.class, "/match_game/activity", "match_game", new HashMap<String, Integer>(){{put("push_content", 10); }}, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT makes navigation return a new instance instead of starting a screen;
    // these routes declare no parameters.
    atlas.put("/match_game/login_dialog", RouteMeta.build(RouteType.FRAGMENT, LoginDialog.class, "/match_game/login_dialog", "match_game", null, -1, Integer.MIN_VALUE));
    atlas.put("/match_game/login_fragment", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/match_game/login_fragment", "match_game", null, -1, Integer.MIN_VALUE));
    atlas.put("/match_game/special_reward_dialog", RouteMeta.build(RouteType.FRAGMENT, SpecialRewardDialog.class, "/match_game/special_reward_dialog", "match_game", null, -1, Integer.MIN_VALUE));
  }
}
