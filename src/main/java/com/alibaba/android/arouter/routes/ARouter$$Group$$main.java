/*
 * Adds the two fragment routes of the "main" group, both lucky-bag dialogs, to the router's path
 * table when that group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.match_game.fragment.LuckyBagDialog;
import com.evlaza.games.controller.match_game.fragment.LuckyBagRuleDialog;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass no parameter types, priority -1 and extras Integer.MIN_VALUE, so they
    // differ only in path and class.
    atlas.put("/main/lucky_bag_dialog", RouteMeta.build(RouteType.FRAGMENT, LuckyBagDialog.class, "/main/lucky_bag_dialog", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/lucky_bag_rule_dialog", RouteMeta.build(RouteType.FRAGMENT, LuckyBagRuleDialog.class, "/main/lucky_bag_rule_dialog", "main", null, -1, Integer.MIN_VALUE));
  }
}
