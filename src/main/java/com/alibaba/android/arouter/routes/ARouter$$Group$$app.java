/*
 * Registers "/app/MainAty" in the atlas as an activity route to MainActivity under group app.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.MainActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the same values that every route in these groups
    // passes.
    atlas.put("/app/MainAty", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainaty", "app", null, -1, -2147483648));
  }
}
