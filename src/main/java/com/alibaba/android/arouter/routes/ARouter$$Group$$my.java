/*
 * Adds group my's only activity route to the atlas: "/my/MyAty" leads to MyActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.MyActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "my" is separate from the groups mybank and myorder, which register their own keys.
    atlas.put("/my/MyAty", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/my/myaty", "my", null, -1, -2147483648));
  }
}
