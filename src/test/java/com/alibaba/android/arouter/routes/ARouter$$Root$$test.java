/*
 * Tells ARouter that group "testlost" is defined by ARouter$$Group$$testlost, so routes under
 * "/testlost/" are loaded from that class when first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route group of the tests' own ARouter services (LostRoutes). */
public class ARouter$$Root$$test implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("testlost", ARouter$$Group$$testlost.class);
  }
}
