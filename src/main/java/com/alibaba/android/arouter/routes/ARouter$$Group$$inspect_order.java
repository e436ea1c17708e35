/*
 * Adds group inspect_order's activity route, so "/inspect_order/InspectAty" resolves to
 * InspectActivity from the inspect.aty package.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.inspect.aty.InspectActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$inspect_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name keeps its underscore; only the capitals in the path are lowered, giving
    // "/inspect_order/inspectaty".
    atlas.put("/inspect_order/InspectAty", RouteMeta.build(RouteType.ACTIVITY, InspectActivity.class, "/inspect_order/inspectaty", "inspect_order", null, -1, -2147483648));
  }
}
