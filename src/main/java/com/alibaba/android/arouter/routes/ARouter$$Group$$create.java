/*
 * Registers "/create/CreateOrderAty" under group create as an activity route to
 * CreateOrderActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.CreateOrderActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$create implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks the destination as an activity, so this route is started as a
    // screen rather than built as an object.
    atlas.put("/create/CreateOrderAty", RouteMeta.build(RouteType.ACTIVITY, CreateOrderActivity.class, "/create/createorderaty", "create", null, -1, -2147483648));
  }
}
