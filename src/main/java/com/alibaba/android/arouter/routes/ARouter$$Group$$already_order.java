/*
 * Puts one activity route of group already_order into the atlas, so
 * "/already_order/AlreadyOrderAty" resolves to AlreadyOrderActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$already_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the path is lower-cased; the group argument keeps its underscore and matches the key's
    // first segment.
    atlas.put("/already_order/AlreadyOrderAty", RouteMeta.build(RouteType.ACTIVITY, AlreadyOrderActivity.class, "/already_order/alreadyorderaty", "already_order", null, -1, -2147483648));
  }
}
