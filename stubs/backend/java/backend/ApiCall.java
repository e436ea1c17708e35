// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** One app request as a handler sees it: host, path, form fields, headers and the state. */
public final class ApiCall {
    /** Thrown by {@link #driver()} when the token header names no session; the server answers code 1001. */
    public static final class NotLoggedIn extends RuntimeException {
        private static final long serialVersionUID = 1L;

        NotLoggedIn() {
            super(null, null, false, false);
        }
    }

    public final String host;              // e.g. "driver.service.example"
    public final String path;              // e.g. "/welcome/loginSubmit"
    public final Map<String, String> form; // url-decoded form fields (empty for other bodies)
    public final State state;
    public final RecordedRequest raw;      // headers, raw body (e.g. multipart uploads)

    ApiCall(String host, String path, Map<String, String> form, State state, RecordedRequest raw) {
        this.host = host;
        this.path = path;
        this.form = form;
        this.state = state;
        this.raw = raw;
    }

    /** A form field, or "" when absent. */
    public String param(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    /** A request header, or "" when absent. */
    public String header(String name) {
        String v = raw.getHeader(name);
        return v == null ? "" : v;
    }

    /** The driver owning the `token` header; throws NotLoggedIn (→ code 1001) otherwise. */
    public State.Driver driver() {
        State.Driver d = state.driverForToken(header("token"));
        if (d == null) throw new NotLoggedIn();
        return d;
    }
}
