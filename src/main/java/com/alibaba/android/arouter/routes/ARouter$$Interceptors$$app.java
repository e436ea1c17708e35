/*
 * Registers LoginInterceptor under priority key 1; ARouter creates the interceptors from this map
 * during initialization and runs them, ordered by that key, before each navigation not sent
 * through the green channel.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.interceptor.LoginInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
