/*
 * Registers three promotion activities under the "promotion" group; ARouter runs loadInto when a
 * "/promotion/..." path is first resolved and then finds each route by its exact key.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.promotion.PromotionActivity;
import com.Telvirex.Driver.aty.promotion.PromotionDetailsActivity;
import com.Telvirex.Driver.aty.promotion.PromotionGoActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$promotion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes null parameter types, priority -1 and extra Integer.MIN_VALUE, the same
    // three values every route in these groups uses.
    atlas.put("/promotion/PromotionAty", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/promotion/promotionaty", "promotion", null, -1, Integer.MIN_VALUE));
    atlas.put("/promotion/PromotionDetailsAty", RouteMeta.build(RouteType.ACTIVITY, PromotionDetailsActivity.class, "/promotion/promotiondetailsaty", "promotion", null, -1, Integer.MIN_VALUE));
    atlas.put("/promotion/PromotionGoAty", RouteMeta.build(RouteType.ACTIVITY, PromotionGoActivity.class, "/promotion/promotiongoaty", "promotion", null, -1, Integer.MIN_VALUE));
  }
}
