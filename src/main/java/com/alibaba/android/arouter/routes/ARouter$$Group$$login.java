/*
 * Registers group login's one route, mapping "/login/LoginAty" to LoginActivity as an activity
 * destination.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.LoginActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class literal LoginActivity.class is stored in the meta, so this file depends on that
    // class at compile time.
    atlas.put("/login/LoginAty", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginaty", "login", null, -1, -2147483648));
  }
}
