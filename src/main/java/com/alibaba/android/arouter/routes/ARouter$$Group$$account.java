/*
 * Adds group account's one route to the atlas, pointing the path "/account/AccountAty" at
 * AccountActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.map.AccountActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lower-cased, "/account/accountaty", while the group argument
    // "account" matches the key's first segment.
    atlas.put("/account/AccountAty", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/account/accountaty", "account", null, -1, -2147483648));
  }
}
