/*
 * Adds the web_view group's single route, mapping /web_view/activity to WebViewActivity. Its
 * parameter map names one autowired extra, url, with the integer ARouter uses to tag that extra's
 * type when injecting it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlaza.games.controller.web_view.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web_view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web_view/activity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web_view/activity", "web_view", new HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
