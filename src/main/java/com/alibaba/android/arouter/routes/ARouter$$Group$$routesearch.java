/*
 * Registers RouteSearchActivity as the only "routesearch" group entry; the group name equals the
 * first path segment, which is how ARouter selects this class from the root index when the path is
 * first used.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.map.RouteSearchActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$routesearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/routesearch/RouteSearchAty", RouteMeta.build(RouteType.ACTIVITY, RouteSearchActivity.class, "/routesearch/routesearchaty", "routesearch", null, -1, Integer.MIN_VALUE));
  }
}
