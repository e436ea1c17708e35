/*
 * Maps the key "/audit/auditSchedule" to AuditScheduleActivity as an activity route of group audit
 * when this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.AuditScheduleActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$audit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null leaves the route without a parameter-type map, and the stored path becomes
    // "/audit/auditschedule".
    atlas.put("/audit/auditSchedule", RouteMeta.build(RouteType.ACTIVITY, AuditScheduleActivity.class, "/audit/auditschedule", "audit", null, -1, -2147483648));
  }
}
