/*
 * Registers one activity route of group mybank, so "/mybank/MyBankAty" resolves to MyBankActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.bank.MyBankActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$mybank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "MyBankAty" capitalised, while the stored path becomes "/mybank/mybankaty".
    atlas.put("/mybank/MyBankAty", RouteMeta.build(RouteType.ACTIVITY, MyBankActivity.class, "/mybank/mybankaty", "mybank", null, -1, -2147483648));
  }
}
