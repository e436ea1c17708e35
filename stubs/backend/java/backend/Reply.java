// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The platform's answer envelope {"code":…, "msg":"…", "data":…}, always sent with HTTP 200.
 * code 200 = success, 402 = failure whose msg the app toasts, 1001 = not logged in / token invalid.
 */
public final class Reply {
    public static final int OK = 200;
    public static final int FAIL = 402;
    public static final int NOT_LOGGED_IN = 1001;

    public final int code;
    public final String msg;
    /** Serialised with Gson: a Map, List, String, number or bean. */
    public final Object data;
    /** Further top-level fields beside data (e.g. a list's "count"), in order. */
    public final Map<String, Object> more = new LinkedHashMap<>();

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "成功", data);
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg, Collections.emptyMap());
    }

    public static Reply notLoggedIn() {
        return new Reply(NOT_LOGGED_IN, "登录已失效，请重新登录", Collections.emptyMap());
    }
}
