// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints the app calls, keyed "host/path" exactly as the app writes the path (case-sensitive).
 * To add one: write a method {@code Reply x(ApiCall c)} and put it in {@link #register}.
 * Use {@code c.driver()} in endpoints that need a logged-in driver (unknown token → code 1001).
 */
final class Endpoints {
    static final String D = "driver.service.example";
    static final String N = "normal.service.example";

    private Endpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(N + "/system/systemTimestamp", Endpoints::systemTimestamp);
        routes.put(D + "/welcome/loginSubmit", Endpoints::loginSubmit);
        routes.put(N + "/system/getCityTag", Endpoints::getCityTag);
        routes.put(N + "/city/getCityLists", Endpoints::getCityLists);
        routes.put(D + "/mine/tokenDetails", Endpoints::tokenDetails);
        routes.put(D + "/verify/getDriverVerifyDetails", Endpoints::getDriverVerifyDetails);
        routes.put(D + "/order/getOrderCountSubmit", Endpoints::getOrderCountSubmit);
        routes.put(D + "/advert/getAdvertAppointDetails", Endpoints::getAdvertAppointDetails);
        routes.put(D + "/advert/getAdvertDetails", Endpoints::getAdvertDetails);
        routes.put(D + "/conf/partnerRadius", Endpoints::partnerRadius);
        routes.put(D + "/ipc_shopping/ipcDriverShoppingLists", Endpoints::ipcDriverShoppingLists);
        routes.put(D + "/ipc_shopping/getIpcShoppingDetails", Endpoints::getIpcShoppingDetails);
        routes.put(D + "/map/heatMap", Endpoints::heatMap);
        AccountEndpoints.register(routes);
        PromotionEndpoints.register(routes);
        MessageEndpoints.register(routes);
        OrderIntakeEndpoints.register(routes);
        TripEndpoints.register(routes);
        SettingEndpoints.register(routes);
        OrderHistoryEndpoints.register(routes);
        MineEndpoints.register(routes);
        ErrandEndpoints.register(routes);
        InspectionEndpoints.register(routes);
        WalletEndpoints.register(routes);
    }

    /** {url, hash} of an image. */
    static Map<String, Object> image(String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url == null ? "" : url);
        m.put("hash", "");
        return m;
    }

    /** {val, alias} of an enumerated field. */
    static Map<String, Object> choice(String val, String alias) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("val", val);
        m.put("alias", alias);
        return m;
    }

    /** The logged-in driver's profile (JsonTokenDetails.DataBean). */
    static Reply tokenDetails(ApiCall c) {
        State.Driver d = c.driver();
        State.City city = null;
        for (State.City each : c.state.allCities()) if (each.cityTag.equals(d.cityTag)) city = each;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_code", d.driverCode);
        data.put("name", d.name);
        data.put("phone", d.phone);
        data.put("logo_img", image(d.logoUrl));
        data.put("monitor_point", c.state.driverPoints.containsKey(d.phone) ? c.state.driverPoints.get(d.phone).monitorPoint : "0");
        Map<String, Object> cityData = new LinkedHashMap<>();
        cityData.put("name", city == null ? "" : city.include);
        cityData.put("city_code", city == null ? "" : city.areaCode);
        data.put("city", cityData);
        data.put("sex", AccountEndpoints.sex(d.sex));
        data.put("urgent_name", d.urgentName == null ? "" : d.urgentName);
        data.put("urgent_phone", d.urgentPhone == null ? "" : d.urgentPhone);
        data.put("address", d.address == null ? "" : d.address);
        if (!AccountEndpoints.empty(d.logoHash)) data.put("logo_img", AccountEndpoints.hashImage(d.logoHash));
        data.put("collection_img", AccountEndpoints.hashImage(d.collectionImgHash));
        data.put("collection_img_al", AccountEndpoints.hashImage(d.collectionImgAlHash));
        return Reply.ok(data);
    }

    /** The driver's verification (JsonDriverVerifyDetails.DataBean); data null while none was submitted. */
    static Reply getDriverVerifyDetails(ApiCall c) {
        State.Driver d = c.driver();
        if (d.verify == null) return Reply.ok(null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_code", d.driverCode);
        data.put("real_name", d.verify.realName);
        data.put("verify_status", choice(d.verify.status, d.verify.statusAlias));
        data.put("verify_remarks", AccountEndpoints.empty(d.verify.remarks) ? null : d.verify.remarks);
        AccountEndpoints.putDocuments(data, d.verify, c.state);
        return Reply.ok(data);
    }

    /** Today's figures: finished orders, their money, and the minutes on line. */
    static Reply getOrderCountSubmit(ApiCall c) {
        State.Driver d = c.driver();
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (State.Order o : c.state.orders) {
            if ("finished".equals(o.status) && d.phone.equals(o.driverPhone) && Integer.valueOf(0).equals(o.finishedDaysAgo)) {
                count++;
                money = money.add(new BigDecimal(o.amount));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(count));
        data.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("online_time", String.valueOf(d.onlineMinutes));
        return Reply.ok(data);
    }

    /** The adverts at position advert_key (JsonAdvertAppoint.DataBean list). */
    static Reply getAdvertAppointDetails(ApiCall c) {
        String key = c.param("advert_key");
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Advert a : c.state.adverts) {
            if (!a.advertKey.equals(key)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("advert_code", a.advertCode);
            m.put("name", a.name);
            m.put("cover_img", image(a.coverUrl));
            m.put("list_img", image(a.coverUrl));
            m.put("link_mode", choice(a.linkMode, "0".equals(a.linkMode) ? "图文" : "链接"));
            m.put("link", a.link == null ? "" : a.link);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** One advert's content (JsonAdverDetails.DataBean). */
    static Reply getAdvertDetails(ApiCall c) {
        for (State.Advert a : c.state.adverts) {
            if (a.advertCode.equals(c.param("advert_code"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("advert_code", a.advertCode);
                data.put("name", a.name);
                data.put("link", a.link == null ? "" : a.link);
                data.put("content", a.content == null ? "" : a.content);
                return Reply.ok(data);
            }
        }
        return Reply.fail("广告不存在");
    }

    static Reply partnerRadius(ApiCall c) {
        c.driver();
        return Reply.ok(Map.of("radius", String.valueOf(c.state.partnerRadius)));
    }

    /** Partner shops within search_radius metres of lat, lng (JsonIpcShooping.DataBean list). */
    static Reply ipcDriverShoppingLists(ApiCall c) {
        c.driver();
        double lat = Double.parseDouble(c.param("lat"));
        double lng = Double.parseDouble(c.param("lng"));
        double radius = Double.parseDouble(c.param("search_radius"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Shop shop : c.state.shops) {
            if (distanceMetres(lat, lng, shop.lat, shop.lng) > radius) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ipc_shopping_code", shop.ipcShoppingCode);
            m.put("shop_name", shop.shopName);
            m.put("phone", shop.phone);
            m.put("lat", String.valueOf(shop.lat));
            m.put("lng", String.valueOf(shop.lng));
            m.put("shop_img", image(""));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** One partner shop (JsonIpcDetails.DataBean). */
    static Reply getIpcShoppingDetails(ApiCall c) {
        c.driver();
        for (State.Shop shop : c.state.shops) {
            if (shop.ipcShoppingCode.equals(c.param("ipc_shopping_code"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ipc_shopping_code", shop.ipcShoppingCode);
                data.put("shop_name", shop.shopName);
                data.put("phone", shop.phone);
                data.put("driver_count", String.valueOf(shop.driverCount));
                data.put("lat", String.valueOf(shop.lat));
                data.put("lng", String.valueOf(shop.lng));
                return Reply.ok(data);
            }
        }
        return Reply.fail("门店不存在");
    }

    /** The points of the order heat map (JsonGetHotInfo.DataBean list). */
    static Reply heatMap(ApiCall c) {
        c.driver();
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.HeatPoint p : c.state.heatPoints) {
            out.add(Map.of("lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng)));
        }
        return Reply.ok(out);
    }

    /** Great-circle distance on a sphere of the earth's mean radius. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** data.timestamp: server epoch seconds as a decimal string (StartActivity parses it with Integer.parseInt). */
    static Reply systemTimestamp(ApiCall c) {
        return Reply.ok(Map.of("timestamp", Long.toString(c.state.clock.instant().getEpochSecond())));
    }

    /** form phone, password → data.access_token (JsonLogin). */
    static Reply loginSubmit(ApiCall c) {
        String phone = c.param("phone").trim();
        String password = c.param("password");
        if (phone.isEmpty() || password.isEmpty()) return Reply.fail("请输入账号和密码");
        State.Driver d = c.state.driverByPhone(phone);
        if (d == null || !d.password.equals(password)) return Reply.fail("账号或密码错误");
        if (c.state.leaveRecordOf(d) != null) return Reply.fail("该账号已离职，无法登录");
        return Reply.ok(Map.of("access_token", c.state.issueToken(d)));
    }

    /** form area_code → data {name: "<province>/<city>", city_tag} (LoginActivity). */
    static Reply getCityTag(ApiCall c) {
        State.City city = c.state.cityByAreaCode(c.param("area_code").trim());
        if (city == null) return Reply.fail("当前城市暂未开通服务");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", city.province + "/" + city.include);
        data.put("city_tag", city.cityTag);
        return Reply.ok(data);
    }

    /** data: {groupKey: [{alias, include, city_tag}, …], …} (CityLocationActivity). Empty groups are left out. */
    static Reply getCityLists(ApiCall c) {
        Map<String, Object> data = new LinkedHashMap<>();
        c.state.cityGroups.forEach((key, cities) -> {
            if (cities.isEmpty()) return; // the app's parser would throw on an empty group
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.City city : cities) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("alias", city.alias);
                m.put("include", city.include);
                m.put("city_tag", city.cityTag);
                out.add(m);
            }
            data.put(key, out);
        });
        return Reply.ok(data);
    }
}
