/*
 * Registers group navigation's three activity routes, leading to CruiseActivity,
 * DriverNavigationActivity and RideNavigationActivity, each reached by its own key in the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.CruiseActivity;
import com.Telvirex.Driver.aty.map.DriverNavigationActivity;
import com.Telvirex.Driver.aty.map.RideNavigationActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$navigation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CruiseActivity sits in the top package rather than in aty.map, yet the group argument here
    // still places it in group navigation.
    atlas.put("/navigation/cruiseAty", RouteMeta.build(RouteType.ACTIVITY, CruiseActivity.class, "/navigation/cruiseaty", "navigation", null, -1, -2147483648));
    atlas.put("/navigation/driverNavigationAty", RouteMeta.build(RouteType.ACTIVITY, DriverNavigationActivity.class, "/navigation/drivernavigationaty", "navigation", null, -1, -2147483648));
    // The key says rideNavigationPathAty while the class is RideNavigationActivity, and the stored
    // path is "/navigation/ridenavigationpathaty".
    atlas.put("/navigation/rideNavigationPathAty", RouteMeta.build(RouteType.ACTIVITY, RideNavigationActivity.class, "/navigation/ridenavigationpathaty", "navigation", null, -1, -2147483648));
  }
}
