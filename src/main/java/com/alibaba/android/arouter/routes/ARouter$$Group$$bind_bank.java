/*
 * Registers the bind_bank group's activity route, sending "/bind_bank/BindBankAty" to
 * WalletBindBankActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.wallet.WalletBindBankActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$bind_bank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lower-casing the path turns "BindBankAty" into "bindbankaty" but leaves "bind_bank"
    // unchanged, since it has no capitals.
    atlas.put("/bind_bank/BindBankAty", RouteMeta.build(RouteType.ACTIVITY, WalletBindBankActivity.class, "/bind_bank/bindbankaty", "bind_bank", null, -1, -2147483648));
  }
}
