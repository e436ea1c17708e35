/*
 * Maps "/upload/uploadAty", whose last segment starts lowercase unlike most keys here, to
 * UploadCodeActivity as the only route ARouter loads for the "upload" group.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.UploadCodeActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$upload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/upload/uploadAty", RouteMeta.build(RouteType.ACTIVITY, UploadCodeActivity.class, "/upload/uploadaty", "upload", null, -1, Integer.MIN_VALUE));
  }
}
