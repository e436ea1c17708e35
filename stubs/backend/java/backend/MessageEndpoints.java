// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Messages and notices: the driver's push messages and the platform's notices, paged. */
final class MessageEndpoints {
    /** The platform's time zone: the time fields are shown as local times in China. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private MessageEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.D + "/push/pushLists", MessageEndpoints::pushLists);
        routes.put(Endpoints.D + "/notice/noticeLists", MessageEndpoints::noticeLists);
        routes.put(Endpoints.D + "/notice/getNoticeDetails", MessageEndpoints::getNoticeDetails);
    }

    /** The time fields of the beans: {stamp (epoch seconds), YmdHis, mdHi, Ymd}. */
    static Map<String, Object> time(long epochSeconds) {
        ZonedDateTime t = Instant.ofEpochSecond(epochSeconds).atZone(ZONE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stamp", String.valueOf(epochSeconds));
        m.put("YmdHis", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        m.put("mdHi", t.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        m.put("Ymd", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        return m;
    }

    /** The items of page `page` (from 1) of `limit` items each, and the total as count. */
    static Reply page(ApiCall c, List<Map<String, Object>> all) {
        int page = Math.max(1, Integer.parseInt(c.param("page")));
        int limit = Integer.parseInt(c.param("limit"));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return Reply.page(new ArrayList<>(all.subList(from, to)), all.size());
    }

    /** The logged-in driver's push messages, newest first (JsonMessageInfo). */
    static Reply pushLists(ApiCall c) {
        State.Driver d = c.driver();
        long now = c.state.clock.instant().getEpochSecond();
        List<State.PushMessage> mine = new ArrayList<>();
        for (State.PushMessage m : c.state.pushMessages) if (d.phone.equals(m.driverPhone)) mine.add(m);
        mine.sort(Comparator.comparingInt(m -> m.hoursAgo));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.PushMessage m : mine) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", m.sendNo);
            item.put("send_no", m.sendNo);
            item.put("title", m.title);
            item.put("content", m.content);
            item.put("time", time(now - m.hoursAgo * 3600L));
            out.add(item);
        }
        return page(c, out);
    }

    /** The notices, pinned ones first, then newest first; top "1" asks for the pinned ones only (JsonArticleLists). */
    static Reply noticeLists(ApiCall c) {
        c.driver();
        long now = c.state.clock.instant().getEpochSecond();
        List<State.Notice> notices = new ArrayList<>();
        for (State.Notice n : c.state.notices) if (!"1".equals(c.param("top")) || "1".equals(n.top)) notices.add(n);
        notices.sort(Comparator.comparing((State.Notice n) -> !"1".equals(n.top)).thenComparingInt(n -> n.daysAgo));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Notice n : notices) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.noticeCode);
            item.put("notice_code", n.noticeCode);
            item.put("title", n.title);
            item.put("keywords", n.keywords);
            item.put("content", n.content);
            item.put("top", Map.of("val", n.top, "alias", "1".equals(n.top) ? "置顶" : "普通"));
            item.put("time", time(now - n.daysAgo * 86400L));
            out.add(item);
        }
        return page(c, out);
    }

    /** One notice with its HTML content. */
    static Reply getNoticeDetails(ApiCall c) {
        c.driver();
        for (State.Notice n : c.state.notices) {
            if (n.noticeCode.equals(c.param("notice_code"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("notice_code", n.noticeCode);
                data.put("title", n.title);
                data.put("content", n.content);
                data.put("time", time(c.state.clock.instant().getEpochSecond() - n.daysAgo * 86400L));
                return Reply.ok(data);
            }
        }
        return Reply.fail("公告不存在");
    }
}
