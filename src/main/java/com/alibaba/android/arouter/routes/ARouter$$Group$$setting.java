/*
 * Adds "/setting/SettingAty" as the sole "setting" group route, built as an ACTIVITY route so that
 * navigating to it starts SettingActivity through an intent.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.setting.SettingActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/SettingAty", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingaty", "setting", null, -1, Integer.MIN_VALUE));
  }
}
