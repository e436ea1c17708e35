// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.util.Collections;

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
    /** For a page of a list: the total number of items, sent beside data as "count"; null otherwise. */
    public final Integer count;
    /** true: data is the whole answer, without the envelope (a service of another provider) */
    public final boolean raw;

    public Reply(int code, String msg, Object data) {
        this(code, msg, data, null, false);
    }

    private Reply(int code, String msg, Object data, Integer count, boolean raw) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.count = count;
        this.raw = raw;
    }

    /** An answer in another provider's own shape (e.g. the Alipay card-BIN service, an image's bytes), sent as it is. */
    public static Reply raw(Object body) {
        return new Reply(OK, "", body, null, true);
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "成功", data);
    }

    /** One page of a list (data) and the list's total (count). */
    public static Reply page(Object data, int count) {
        return new Reply(OK, "成功", data, count, false);
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg, Collections.emptyMap());
    }

    public static Reply notLoggedIn() {
        return new Reply(NOT_LOGGED_IN, "登录已失效，请重新登录", Collections.emptyMap());
    }
}
