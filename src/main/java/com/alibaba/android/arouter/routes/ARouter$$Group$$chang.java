/*
 * Registers two activity routes of group chang, one leading to ChangePhoneOneActivity and one to
 * ChangePhoneTwoActivity, in a single loadInto call.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.ChangePhoneOneActivity;
import com.Telvirex.Driver.aty.my.ChangePhoneTwoActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$chang implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group chang is separate from group change; each loads only its own routes into atlas.
    atlas.put("/chang/ChangePhoneOne", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneOneActivity.class, "/chang/changephoneone", "chang", null, -1, -2147483648));
    // Both entries share the group "chang", priority -1 and no parameter map; only the key, the
    // class and the lower-cased path differ, for example "/chang/changephonetwo".
    atlas.put("/chang/ChangePhoneTwo", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneTwoActivity.class, "/chang/changephonetwo", "chang", null, -1, -2147483648));
  }
}
