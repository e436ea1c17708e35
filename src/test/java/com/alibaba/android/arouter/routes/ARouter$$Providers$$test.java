/*
 * Maps the DegradeService interface name to a provider RouteMeta for LostRoutes, so a lookup of
 * ARouter's degrade service by type resolves to LostRoutes; its path matches the key
 * ARouter$$Group$$testlost registers, and its group is "testlost".
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.LostRoutes;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/** The tests' degrade service (LostRoutes) as ARouter's DegradeService. */
public class ARouter$$Providers$$test implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/testlost/LostRoutes", "testlost", null, -1, Integer.MIN_VALUE));
  }
}
