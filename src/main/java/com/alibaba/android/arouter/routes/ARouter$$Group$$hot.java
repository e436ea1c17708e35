/*
 * Registers "/hot/HotAty" as group hot's activity route to HotActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.HotActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$hot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path "/hot/hotaty" is the key lower-cased, and the group argument "hot" matches
    // its first segment.
    atlas.put("/hot/HotAty", RouteMeta.build(RouteType.ACTIVITY, HotActivity.class, "/hot/hotaty", "hot", null, -1, -2147483648));
  }
}
