/*
 * Adds the slot group's single route to ARouter's table, mapping /slot/activity to SlotActivity as
 * an activity route with no parameter type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.slot.SlotActivity;

import java.util.Map;

public class ARouter$$Group$$slot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/slot/activity", RouteMeta.build(RouteType.ACTIVITY, SlotActivity.class, "/slot/activity", "slot", null, -1, Integer.MIN_VALUE));
  }
}
