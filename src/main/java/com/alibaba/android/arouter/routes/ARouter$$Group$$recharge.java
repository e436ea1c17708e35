/*
 * Maps "/recharge/RechargeAty" to WalletRechargeActivity as the only "recharge" group route,
 * loaded into ARouter's route table when a path starting with "/recharge/" is first navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.wallet.WalletRechargeActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recharge/RechargeAty", RouteMeta.build(RouteType.ACTIVITY, WalletRechargeActivity.class, "/recharge/rechargeaty", "recharge", null, -1, Integer.MIN_VALUE));
  }
}
