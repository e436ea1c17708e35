/*
 * Adds the two activity routes of group adver to the atlas, one leading to AdvertDetailsActivity
 * and one to AdvertReportActivity, both under the group name "adver".
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.AdvertDetailsActivity;
import com.Telvirex.Driver.aty.AdvertReportActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$adver implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so a repeated key from another group
    // loaded into the same atlas would replace this entry.
    atlas.put("/adver/AdvertDetailsAty", RouteMeta.build(RouteType.ACTIVITY, AdvertDetailsActivity.class, "/adver/advertdetailsaty", "adver", null, -1, -2147483648));
    atlas.put("/adver/AdvertReportAty", RouteMeta.build(RouteType.ACTIVITY, AdvertReportActivity.class, "/adver/advertreportaty", "adver", null, -1, -2147483648));
  }
}
