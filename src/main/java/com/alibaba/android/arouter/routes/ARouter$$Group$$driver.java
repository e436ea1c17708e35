/*
 * Registers group driver's one activity route, "/driver/driverDanAty", pointing at
 * DriverDanActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.DriverDanActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$driver implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key starts its second segment in lower case ("driverDanAty"), and the stored path
    // lower-cases the rest, giving "/driver/driverdanaty".
    atlas.put("/driver/driverDanAty", RouteMeta.build(RouteType.ACTIVITY, DriverDanActivity.class, "/driver/driverdanaty", "driver", null, -1, -2147483648));
  }
}
