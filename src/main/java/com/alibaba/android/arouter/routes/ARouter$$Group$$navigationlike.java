/*
 * Puts group navigationlike's single activity route into the atlas, mapping
 * "/navigationlike/NavigationLikeAty" to NavigationPreferenceActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.setting.NavigationPreferenceActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$navigationlike implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigationlike is its own group, not part of navigation, even though both group names begin
    // with the same letters.
    atlas.put("/navigationlike/NavigationLikeAty", RouteMeta.build(RouteType.ACTIVITY, NavigationPreferenceActivity.class, "/navigationlike/navigationlikeaty", "navigationlike", null, -1, -2147483648));
  }
}
