/*
 * Registers the "sort_reward" group's only route, linking "/sort_reward/dialog" to the
 * SortRewardDialog fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.match_game.fragment.SortRewardDialog;

import java.util.Map;

public class ARouter$$Group$$sort_reward implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry, so each path must be unique within the shared table.
    atlas.put("/sort_reward/dialog", RouteMeta.build(RouteType.FRAGMENT, SortRewardDialog.class, "/sort_reward/dialog", "sort_reward", null, -1, Integer.MIN_VALUE));
  }
}
