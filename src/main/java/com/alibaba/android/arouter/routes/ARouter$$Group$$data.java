/*
 * Adds group data's two activity routes to the atlas, one leading to AddDriverVerifyActivity and
 * one to EditDriverVerifyActivity, each under its own key.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.AddDriverVerifyActivity;
import com.Telvirex.Driver.aty.my.EditDriverVerifyActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/data/AddDriverVerifyDataAty", RouteMeta.build(RouteType.ACTIVITY, AddDriverVerifyActivity.class, "/data/adddriververifydataaty", "data", null, -1, -2147483648));
    // The two keys differ in the case of their second segment (Add versus edit), and a lookup must
    // use that exact case.
    atlas.put("/data/editDriverVerifyDataAty", RouteMeta.build(RouteType.ACTIVITY, EditDriverVerifyActivity.class, "/data/editdriververifydataaty", "data", null, -1, -2147483648));
  }
}
