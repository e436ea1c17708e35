/*
 * Registers "/notice/NoticeAty" as the notice group's activity route to NoticeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.NoticeActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null argument gives this route no parameter-type map, and -2147483648 equals
    // Integer.MIN_VALUE.
    atlas.put("/notice/NoticeAty", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/notice/noticeaty", "notice", null, -1, -2147483648));
  }
}
