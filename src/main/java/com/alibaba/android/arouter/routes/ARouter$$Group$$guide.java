/*
 * Puts one activity route for group guide into the atlas, pointing "/guide/GuideActivity" at
 * GuideActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.guide.GuideActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike most keys here, the second segment ends in Activity rather than Aty, and callers must
    // use it exactly as written.
    atlas.put("/guide/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/guide/guideactivity", "guide", null, -1, -2147483648));
  }
}
