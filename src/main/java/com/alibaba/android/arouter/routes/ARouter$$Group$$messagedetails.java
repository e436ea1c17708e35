/*
 * Registers the messagedetails group's activity route, pointing
 * "/messagedetails/MessageDetailsAty" at MessageDetailsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.MessageDetailsActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$messagedetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is already all lower case, so lower-casing the path changes only its second
    // segment, to "messagedetailsaty".
    atlas.put("/messagedetails/MessageDetailsAty", RouteMeta.build(RouteType.ACTIVITY, MessageDetailsActivity.class, "/messagedetails/messagedetailsaty", "messagedetails", null, -1, -2147483648));
  }
}
