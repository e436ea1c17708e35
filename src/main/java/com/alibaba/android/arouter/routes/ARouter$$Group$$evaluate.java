/*
 * Adds the evaluate group's single activity route, mapping "/evaluate/EvaluateAty" to
 * EvaluateActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.EvaluateActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Like the other groups, this route passes null for parameter types and the shared priority
    // -1.
    atlas.put("/evaluate/EvaluateAty", RouteMeta.build(RouteType.ACTIVITY, EvaluateActivity.class, "/evaluate/evaluateaty", "evaluate", null, -1, -2147483648));
  }
}
