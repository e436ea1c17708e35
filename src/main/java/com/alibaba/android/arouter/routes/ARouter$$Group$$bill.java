/*
 * Loads group bill's only route into the atlas: "/bill/billAty" leads to WalletBillActivity.
 */
package com.alibaba.android.arouter.routes;

import com.Telvirex.Driver.aty.my.wallet.WalletBillActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$bill implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's first segment, bill, is also the group argument and this class's suffix.
    atlas.put("/bill/billAty", RouteMeta.build(RouteType.ACTIVITY, WalletBillActivity.class, "/bill/billaty", "bill", null, -1, -2147483648));
  }
}
