/*
 * Adds one activity route for group cancle_order, pointing "/cancle_order/CancleOrderAty" at
 * CancleOrderActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.map.CancleOrderActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$cancle_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The spelling cancle is used the same way in key, path and group, so a caller has to spell it
    // that way to reach this entry.
    atlas.put("/cancle_order/CancleOrderAty", RouteMeta.build(RouteType.ACTIVITY, CancleOrderActivity.class, "/cancle_order/cancleorderaty", "cancle_order", null, -1, -2147483648));
  }
}
