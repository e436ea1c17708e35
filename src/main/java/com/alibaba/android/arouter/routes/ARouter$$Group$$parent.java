/*
 * Adds the single "parent" group route, mapping "/parent/ParentOrderAty" to ParentStatusActivity;
 * the first path segment "parent" is what lets ARouter pick this class from the root index.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.setting.ParentStatusActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$parent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/parent/ParentOrderAty", RouteMeta.build(RouteType.ACTIVITY, ParentStatusActivity.class, "/parent/parentorderaty", "parent", null, -1, Integer.MIN_VALUE));
  }
}
