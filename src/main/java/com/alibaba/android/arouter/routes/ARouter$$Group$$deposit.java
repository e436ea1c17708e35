/*
 * Loads four activity routes of group deposit into the atlas, each key leading to one class:
 * WalletDepositActivity, WalletDepositRecordActivity, WalletThirdDepositRecordActivity or
 * WalletDepositCenterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.wallet.WalletDepositActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositCenterActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositRecordActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletThirdDepositRecordActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$deposit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put is independent; their order would matter only if two keys collided, and none of
    // these four do.
    atlas.put("/deposit/DepositAty", RouteMeta.build(RouteType.ACTIVITY, WalletDepositActivity.class, "/deposit/depositaty", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositRecordAty", RouteMeta.build(RouteType.ACTIVITY, WalletDepositRecordActivity.class, "/deposit/depositrecordaty", "deposit", null, -1, -2147483648));
    // "ThirdDepositRecordAty" and "DepositRecordAty" are distinct keys leading to different
    // classes, WalletThirdDepositRecordActivity and WalletDepositRecordActivity.
    atlas.put("/deposit/ThirdDepositRecordAty", RouteMeta.build(RouteType.ACTIVITY, WalletThirdDepositRecordActivity.class, "/deposit/thirddepositrecordaty", "deposit", null, -1, -2147483648));
    // The key "/deposit/WalletDepositCenterAty" lower-cases to "/deposit/walletdepositcenteraty"
    // for the stored path.
    atlas.put("/deposit/WalletDepositCenterAty", RouteMeta.build(RouteType.ACTIVITY, WalletDepositCenterActivity.class, "/deposit/walletdepositcenteraty", "deposit", null, -1, -2147483648));
  }
}
