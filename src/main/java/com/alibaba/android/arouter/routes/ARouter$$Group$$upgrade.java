/*
 * Fills the "upgrade" group with two activity routes, one for ErrandSignDriverActivity and one for
 * SignDriverActivity; the key "/upgrade/UpgradeAty" leads to SignDriverActivity, so the path name
 * and class name differ.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.SignDriverActivity;
import com.Telvirex.Driver.aty.run.ErrandSignDriverActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$upgrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/upgrade/ErrandSignAty", RouteMeta.build(RouteType.ACTIVITY, ErrandSignDriverActivity.class, "/upgrade/errandsignaty", "upgrade", null, -1, Integer.MIN_VALUE));
    atlas.put("/upgrade/UpgradeAty", RouteMeta.build(RouteType.ACTIVITY, SignDriverActivity.class, "/upgrade/upgradeaty", "upgrade", null, -1, Integer.MIN_VALUE));
  }
}
