/*
 * Fills ARouter's route map with a single provider entry, keyed by "/testlost/LostRoutes" and
 * built on LostRoutes; ARouter reaches this group through the "testlost" entry that
 * ARouter$$Root$$test registers.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.LostRoutes;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The tests' degrade service (LostRoutes). */
public class ARouter$$Group$$testlost implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/testlost/LostRoutes", RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/testlost/lostroutes", "testlost", null, -1, Integer.MIN_VALUE));
  }
}
