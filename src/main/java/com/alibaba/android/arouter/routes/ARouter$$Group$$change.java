/*
 * Puts group change's single route into the atlas, mapping "/change/ChangeAty" to
 * ChangePwdActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.setting.ChangePwdActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names ChangeAty while the class is ChangePwdActivity, so callers reach this screen
    // only through the key string.
    atlas.put("/change/ChangeAty", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/change/changeaty", "change", null, -1, -2147483648));
  }
}
