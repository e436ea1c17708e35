/*
 * Loads group myorder's two activity routes into the atlas, leading to MyOrderActivity and
 * MyOrderDetailsActivity, each under its own key.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.MyOrderActivity;
import com.Telvirex.Driver.aty.my.MyOrderDetailsActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$myorder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/myorder/MyOrderAty", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/myorder/myorderaty", "myorder", null, -1, -2147483648));
    // This key extends the first ("MyOrderAty" versus "MyOrderDetailsAty"), but they are separate
    // map keys, so neither replaces the other.
    atlas.put("/myorder/MyOrderDetailsAty", RouteMeta.build(RouteType.ACTIVITY, MyOrderDetailsActivity.class, "/myorder/myorderdetailsaty", "myorder", null, -1, -2147483648));
  }
}
