/*
 * Holds the single "regist" group route, sending "/regist/RegistAty" to RegistActivity; the key is
 * matched case-sensitively, unlike the lowercase path stored inside RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.RegistActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$regist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/regist/RegistAty", RouteMeta.build(RouteType.ACTIVITY, RegistActivity.class, "/regist/registaty", "regist", null, -1, Integer.MIN_VALUE));
  }
}
