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
    /** true: data is the whole answer, without the envelope (a service of another provider) */
    public final boolean raw;

    public Reply(int code, String msg, Object data) {
        this(code, msg, data, false);
    }

    private Reply(int code, String msg, Object data, boolean raw) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.raw = raw;
    }

    /** An answer in another provider's own shape (e.g. the Alipay card-BIN service), sent as it is. */
    public static Reply raw(Object body) {
        return new Reply(OK, "", body, true);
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
