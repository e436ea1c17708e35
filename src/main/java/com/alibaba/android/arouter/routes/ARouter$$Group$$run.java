/*
 * Supplies the one "run" group route, "/run/runOrdering", pointing at RunOrderingActivity; because
 * the atlas is a plain map, a second put with the same key would replace this entry.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.run.RunOrderingActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/run/runOrdering", RouteMeta.build(RouteType.ACTIVITY, RunOrderingActivity.class, "/run/runordering", "run", null, -1, Integer.MIN_VALUE));
  }
}
