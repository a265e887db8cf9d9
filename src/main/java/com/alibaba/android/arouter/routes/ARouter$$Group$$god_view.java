/*
 * Adds the god_view group's single route to ARouter's table: the path /god_view/activity leads to
 * GodViewActivity as an activity route, with no autowired parameter types listed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.god_view.GodViewActivity;

import java.util.Map;

public class ARouter$$Group$$god_view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/god_view/activity", RouteMeta.build(RouteType.ACTIVITY, GodViewActivity.class, "/god_view/activity", "god_view", null, -1, Integer.MIN_VALUE));
  }
}
