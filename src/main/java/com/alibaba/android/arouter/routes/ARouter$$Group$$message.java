/*
 * Puts group message's single activity route into the atlas: "/message/MessageAty" leads to
 * MessageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.MessageActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group message is distinct from group messagedetails; each class loads only its own key.
    atlas.put("/message/MessageAty", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messageaty", "message", null, -1, -2147483648));
  }
}
