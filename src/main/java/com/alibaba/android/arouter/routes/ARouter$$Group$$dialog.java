/*
 * Registers the "dialog" group's one route, mapping "/dialog/rate_us" to the RateUsDialog fragment
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.match_game.fragment.RateUsDialog;

import java.util.Map;

public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, because the root table finds this class
    // under that name.
    atlas.put("/dialog/rate_us", RouteMeta.build(RouteType.FRAGMENT, RateUsDialog.class, "/dialog/rate_us", "dialog", null, -1, Integer.MIN_VALUE));
  }
}
