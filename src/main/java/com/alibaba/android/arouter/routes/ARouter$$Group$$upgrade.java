/*
 * Adds the upgrade group's single route, mapping /upgrade/activity to UpgradeActivity. Its
 * parameter map names one autowired extra, version_info, with the integer ARouter uses to tag that
 * extra's type when injecting it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.upgrade.UpgradeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$upgrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/upgrade/activity", RouteMeta.build(RouteType.ACTIVITY, UpgradeActivity.class, "/upgrade/activity", "upgrade", new HashMap<String, Integer>(){{put("version_info", 10); }}, -1, Integer.MIN_VALUE));
  }
}
