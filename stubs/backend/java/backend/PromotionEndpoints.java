// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Promotion tasks and franchise applications: the tasks with their periods and
 * rewards, proofs of a task made of uploaded photos, and applications to join as a franchisee.
 */
final class PromotionEndpoints {
    /** The form keys of a proof's nine photo hashes, as the app sends them (the fifth is img_fives_hash). */
    static final String[] IMG_KEYS = {"img_one_hash", "img_two_hash", "img_three_hash", "img_four_hash",
            "img_fives_hash", "img_six_hash", "img_seven_hash", "img_eight_hash", "img_nine_hash"};

    private PromotionEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.D + "/promote/driverPromoteConfLists", PromotionEndpoints::driverPromoteConfLists);
        routes.put(Endpoints.D + "/promote/getDriverPromoteConfDetails", PromotionEndpoints::getDriverPromoteConfDetails);
        routes.put(Endpoints.D + "/promote/addPromoteSubmit", PromotionEndpoints::addPromoteSubmit);
        routes.put(Endpoints.N + "/league/addLeagueSubmit", PromotionEndpoints::addLeagueSubmit);
    }

    private static long startOf(ApiCall c, State.PromoteConf p) {
        return today(c).minusDays(p.startDaysAgo).atStartOfDay(MessageEndpoints.ZONE).toEpochSecond();
    }

    private static long endOf(ApiCall c, State.PromoteConf p) {
        return today(c).plusDays(p.endInDays + 1L).atStartOfDay(MessageEndpoints.ZONE).toEpochSecond() - 1;
    }

    private static LocalDate today(ApiCall c) {
        return c.state.clock.instant().atZone(MessageEndpoints.ZONE).toLocalDate();
    }

    private static State.PromoteConf conf(ApiCall c) {
        for (State.PromoteConf p : c.state.promoteConfs) {
            if (p.driverPromoteConfCode.equals(c.param("driver_promote_conf_code"))) return p;
        }
        return null;
    }

    /** The fields a task shows in the list and in its details. */
    private static Map<String, Object> confData(ApiCall c, State.PromoteConf p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.driverPromoteConfCode);
        m.put("driver_promote_conf_code", p.driverPromoteConfCode);
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("num", p.num);
        m.put("award_count", p.awardCount);
        m.put("start_time", MessageEndpoints.time(startOf(c, p)));
        m.put("end_time", MessageEndpoints.time(endOf(c, p)));
        m.put("is_del", "0");
        return m;
    }

    /** The promotion tasks, paged (JsonPromotion). */
    static Reply driverPromoteConfLists(ApiCall c) {
        c.driver();
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.PromoteConf p : c.state.promoteConfs) out.add(confData(c, p));
        return MessageEndpoints.page(c, out);
    }

    /** One task with its rewards and the number of proofs the driver submitted for it (JsonPromoteDetails). */
    static Reply getDriverPromoteConfDetails(ApiCall c) {
        State.Driver d = c.driver();
        State.PromoteConf p = conf(c);
        if (p == null) return Reply.fail("推广不存在");
        int done = 0;
        for (State.PromoteProof proof : c.state.promoteProofs) {
            if (proof.driverPromoteConfCode.equals(p.driverPromoteConfCode) && d.phone.equals(proof.driverPhone)) done++;
        }
        Map<String, Object> data = confData(c, p);
        data.put("promote_count", String.valueOf(done));
        Map<String, Object> rewards = new LinkedHashMap<>();
        rewards.put("activity_point", reward("活动积分", p.activityPoint));
        rewards.put("monitor_point", reward("监督积分", p.monitorPoint));
        rewards.put("priority_point", reward("优先积分", p.priorityPoint));
        rewards.put("priority_coupon", reward("优先派单券", p.priorityCoupon));
        data.put("synchronization", rewards);
        return Reply.ok(data);
    }

    private static Map<String, Object> reward(String name, int amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("amount", amount);
        return m;
    }

    /** A proof of the task: its period must be running and each given hash must be an uploaded image; one at least. */
    static Reply addPromoteSubmit(ApiCall c) {
        State.Driver d = c.driver();
        State.PromoteConf p = conf(c);
        if (p == null) return Reply.fail("推广不存在");
        long now = c.state.clock.instant().getEpochSecond();
        if (now < startOf(c, p) || now > endOf(c, p)) return Reply.fail("推广不在有效期内");
        State.PromoteProof proof = new State.PromoteProof();
        proof.driverPromoteConfCode = p.driverPromoteConfCode;
        proof.driverPhone = d.phone;
        for (String key : IMG_KEYS) {
            String hash = c.param(key);
            if (hash.isEmpty()) continue;
            if (!c.state.images.containsKey(hash)) return Reply.fail("图片不存在，请重新上传");
            proof.imgHashes.add(hash);
        }
        if (proof.imgHashes.isEmpty()) return Reply.fail("请上传推广照片");
        c.state.promoteProofs.add(proof);
        return Reply.ok(Map.of());
    }

    /** A franchise application: a name and an 11-digit phone, one application a phone. */
    static Reply addLeagueSubmit(ApiCall c) {
        String name = c.param("league_name").trim();
        String phone = c.param("league_phone").trim();
        if (name.isEmpty() || !phone.matches("1\\d{10}")) return Reply.fail("请填写正确的姓名和手机号");
        for (State.LeagueApplication a : c.state.leagueApplications) {
            if (a.leaguePhone.equals(phone)) return Reply.fail("您已提交过加盟申请");
        }
        State.LeagueApplication a = new State.LeagueApplication();
        a.leagueName = name;
        a.leaguePhone = phone;
        c.state.leagueApplications.add(a);
        return Reply.ok(Map.of());
    }
}
