// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

/**
 * Settings: logout (the session's token revoked), the app update check, the password change; leaving the
 * platform: the reasons to choose from, whether the driver may leave (and the balance to cash out first),
 * and the resignation itself, after which the driver's sessions are revoked and login is refused.
 */
final class SettingEndpoints {
    private SettingEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.D + "/welcome/logoutsubmit", SettingEndpoints::logoutSubmit);
        routes.put(Endpoints.N + "/app/getUpdateInfo", SettingEndpoints::getUpdateInfo);
        routes.put(Endpoints.D + "/mine/editPasswordSubmit", SettingEndpoints::editPasswordSubmit);
        routes.put(Endpoints.D + "/mine/labelLists", SettingEndpoints::labelLists);
        routes.put(Endpoints.D + "/Wallet/getDriverLeaveStatus", SettingEndpoints::getDriverLeaveStatus);
        routes.put(Endpoints.D + "/Wallet/addDriverLeaveRecord", SettingEndpoints::addDriverLeaveRecord);
    }

    /** Ends the session of the request's token. */
    static Reply logoutSubmit(ApiCall c) {
        c.driver();
        c.state.revokeToken(c.header("token"));
        return Reply.ok(Collections.emptyMap());
    }

    /**
     * The newest release (JsonUpdataInfo.DataBean) when it is newer than the app-version header (its digits,
     * "1.0.0" → 100); otherwise a failure saying the app is current.
     */
    static Reply getUpdateInfo(ApiCall c) {
        State.AppRelease release = c.state.appRelease;
        String current = c.header("app-version").replaceAll("\\D", "");
        if (release == null || (!current.isEmpty() && Long.parseLong(current) >= Long.parseLong(release.appVersion))) {
            return Reply.fail("当前已是最新版本");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("app_version", release.appVersion);
        data.put("app_url", release.appUrl);
        data.put("remarks", release.remarks);
        data.put("platform", "android");
        data.put("port", "driver");
        return Reply.ok(data);
    }

    /** form password (the current one), new_password (6 to 20 characters, as login takes them). */
    static Reply editPasswordSubmit(ApiCall c) {
        State.Driver d = c.driver();
        String password = c.param("password");
        String newPassword = c.param("new_password");
        if (!d.password.equals(password)) return Reply.fail("原密码错误");
        if (newPassword.length() < 6 || newPassword.length() > 20) return Reply.fail("请设置6~20位密码");
        d.password = newPassword;
        return Reply.ok(Collections.emptyMap());
    }

    /** The resignation reasons (JsonDriverOutReason.DataDTO). */
    static Reply labelLists(ApiCall c) {
        c.driver();
        State.LeaveLabels labels = c.state.leaveLabels;
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.LeaveLabel l : labels.label) {
            out.add(Map.of("label_code", l.labelCode, "label", l.label));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", labels.type);
        data.put("alias", labels.alias);
        data.put("label", out);
        return Reply.ok(data);
    }

    /** Whether the driver may leave now: not with an order running. data.amount: the balance to cash out first, "0" for none. */
    static Reply getDriverLeaveStatus(ApiCall c) {
        State.Driver d = c.driver();
        if (c.state.runningOrderOf(d) != null) return Reply.fail("您还有进行中的订单，暂不能离职");
        BigDecimal balance = balance(d);
        return Reply.ok(Map.of("amount", balance.signum() == 0 ? "0" : balance.toPlainString()));
    }

    /**
     * form leave_code_array: a JSON array of reason codes. Records the resignation once the balance is cashed
     * out; the driver's sessions end.
     */
    static Reply addDriverLeaveRecord(ApiCall c) {
        State.Driver d = c.driver();
        List<String> codes = new ArrayList<>();
        try {
            JsonElement parsed = JsonParser.parseString(c.param("leave_code_array"));
            if (parsed.isJsonArray()) {
                for (JsonElement code : (JsonArray) parsed) codes.add(code.getAsString());
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            codes.clear();
        }
        if (codes.isEmpty()) return Reply.fail("请选择离职原因");
        for (String code : codes) {
            boolean known = false;
            for (State.LeaveLabel l : c.state.leaveLabels.label) known |= l.labelCode.equals(code);
            if (!known) return Reply.fail("离职原因不存在");
        }
        if (c.state.runningOrderOf(d) != null) return Reply.fail("您还有进行中的订单，暂不能离职");
        if (balance(d).signum() > 0) return Reply.fail("请先提现账户余额");
        if (c.state.leaveRecordOf(d) != null) return Reply.fail("您已离职");
        State.LeaveRecord record = new State.LeaveRecord();
        record.driverPhone = d.phone;
        record.labelCodes.addAll(codes);
        record.time = String.valueOf(c.state.clock.instant().getEpochSecond());
        c.state.leaveRecords.add(record);
        for (String token : c.state.tokensOf(d)) c.state.revokeToken(token);
        return Reply.ok(Collections.emptyMap());
    }

    private static BigDecimal balance(State.Driver d) {
        return d.balance == null || d.balance.isEmpty() ? BigDecimal.ZERO : new BigDecimal(d.balance);
    }
}
