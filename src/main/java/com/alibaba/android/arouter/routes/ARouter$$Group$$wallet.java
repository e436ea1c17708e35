/*
 * Registers WalletActivity at "/wallet/WalletAty" as the only "wallet" group route;
 * WalletRechargeActivity sits in the separate "recharge" group, so the two load independently.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.wallet.WalletActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/WalletAty", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/wallet/walletaty", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
