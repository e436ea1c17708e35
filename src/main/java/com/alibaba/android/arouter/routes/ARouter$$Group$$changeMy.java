package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.ChangeMyActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$changeMy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is changeMy, as the path's first segment and the root entry spell it.
    atlas.put("/changeMy/ChangeMyAty", RouteMeta.build(RouteType.ACTIVITY, ChangeMyActivity.class, "/changemy/changemyaty", "changeMy", null, -1, -2147483648));
  }
}
