/*
 * Fills the route map for the "order" group with three activity routes, which ARouter copies into
 * its route table the first time a path in that group is requested.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.OrderLogActivity;
import com.Telvirex.Driver.aty.my.OrderRankingActivity;
import com.Telvirex.Driver.aty.my.OrderStatisticsActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the path stored in RouteMeta is lowercase; lookup matches
    // the key exactly, so callers must use "/order/OrderLogAty".
    atlas.put("/order/OrderLogAty", RouteMeta.build(RouteType.ACTIVITY, OrderLogActivity.class, "/order/orderlogaty", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderStatisticsAty", RouteMeta.build(RouteType.ACTIVITY, OrderStatisticsActivity.class, "/order/orderstatisticsaty", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/RankingAty", RouteMeta.build(RouteType.ACTIVITY, OrderRankingActivity.class, "/order/rankingaty", "order", null, -1, Integer.MIN_VALUE));
  }
}
