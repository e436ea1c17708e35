/*
 * Registers ShareUrlActivity under "/share/ShareUrl" as the lone "share" group route; callers must
 * spell the key with its capitals because the lookup compares it exactly.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.ShareUrlActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/ShareUrl", RouteMeta.build(RouteType.ACTIVITY, ShareUrlActivity.class, "/share/shareurl", "share", null, -1, Integer.MIN_VALUE));
  }
}
