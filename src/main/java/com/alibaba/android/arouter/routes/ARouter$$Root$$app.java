/*
 * Indexes every route group of the app by name, mapping each group string to the class that can
 * fill that group's routes. ARouter calls loadInto during initialization and keeps only these
 * class references; a group class is instantiated and its loadInto run only when a path in that
 * group is first resolved, after which the group is dropped from the index. Each key must equal
 * the first segment of the paths in its group, since ARouter derives the group from the path when
 * none is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("adver", ARouter$$Group$$adver.class);
    routes.put("already_order", ARouter$$Group$$already_order.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("audit", ARouter$$Group$$audit.class);
    routes.put("bill", ARouter$$Group$$bill.class);
    routes.put("bind_bank", ARouter$$Group$$bind_bank.class);
    routes.put("cancle_order", ARouter$$Group$$cancle_order.class);
    // "chang" and "change" are distinct keys for distinct group classes; renaming either must keep
    // the first segment of its paths in step.
    routes.put("chang", ARouter$$Group$$chang.class);
    routes.put("change", ARouter$$Group$$change.class);
    routes.put("changeMy", ARouter$$Group$$changeMy.class);
    routes.put("create", ARouter$$Group$$create.class);
    routes.put("data", ARouter$$Group$$data.class);
    routes.put("deposit", ARouter$$Group$$deposit.class);
    routes.put("driver", ARouter$$Group$$driver.class);
    routes.put("evaluate", ARouter$$Group$$evaluate.class);
    routes.put("guide", ARouter$$Group$$guide.class);
    routes.put("hot", ARouter$$Group$$hot.class);
    routes.put("inspect_order", ARouter$$Group$$inspect_order.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("messagedetails", ARouter$$Group$$messagedetails.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("mybank", ARouter$$Group$$mybank.class);
    routes.put("myorder", ARouter$$Group$$myorder.class);
    routes.put("navigation", ARouter$$Group$$navigation.class);
    routes.put("navigationlike", ARouter$$Group$$navigationlike.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("parent", ARouter$$Group$$parent.class);
    routes.put("promotion", ARouter$$Group$$promotion.class);
    routes.put("recharge", ARouter$$Group$$recharge.class);
    routes.put("regist", ARouter$$Group$$regist.class);
    routes.put("routesearch", ARouter$$Group$$routesearch.class);
    routes.put("run", ARouter$$Group$$run.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("upgrade", ARouter$$Group$$upgrade.class);
    routes.put("upload", ARouter$$Group$$upload.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
