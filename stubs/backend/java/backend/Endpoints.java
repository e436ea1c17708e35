// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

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
