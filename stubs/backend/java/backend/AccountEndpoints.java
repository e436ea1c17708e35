// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartReader;

/**
 * Registration (SMS code, licence types, submit), photo upload, verification documents, profile,
 * phone number change and collection codes. SMS codes are kept in {@link State#smsCodes}, not sent.
 */
final class AccountEndpoints {
    static final String REGISTER = "register_phone_driver_new";
    static final String OLD_PHONE = "old_phone_driver";
    static final String NEW_PHONE = "new_phone_driver";

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.N + "/msg/registSendMsg", AccountEndpoints::registSendMsg);
        routes.put(Endpoints.D + "/Welcome/getRegisterStatus", AccountEndpoints::getRegisterStatus);
        routes.put(Endpoints.N + "/driver/getDriverCardMode", AccountEndpoints::getDriverCardMode);
        routes.put(Endpoints.N + "/qiniu/upload", AccountEndpoints::upload);
        routes.put(Endpoints.N + "/qiniu/image", AccountEndpoints::image);
        routes.put(Endpoints.D + "/Welcome/registerDriverSubmit", AccountEndpoints::registerDriverSubmit);
        routes.put(Endpoints.D + "/verify/addDriverVerifySubmit", AccountEndpoints::addDriverVerifySubmit);
        routes.put(Endpoints.D + "/verify/editDriverVerifySubmit", AccountEndpoints::editDriverVerifySubmit);
        routes.put(Endpoints.D + "/mine/editDriverSubmit", AccountEndpoints::editDriverSubmit);
        routes.put(Endpoints.N + "/msg/sendMsg", AccountEndpoints::sendMsg);
        routes.put(Endpoints.D + "/mine/validationOldPhone", AccountEndpoints::validationOldPhone);
        routes.put(Endpoints.D + "/mine/editPhoneSubmit", AccountEndpoints::editPhoneSubmit);
        routes.put(Endpoints.D + "/verify/editCollectionImgSubmit", AccountEndpoints::editCollectionImgSubmit);
    }

    // ---- SMS codes ----

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Issues a new 6-digit code for phone and mode, valid for smsCodeMinutes; replaces an earlier one. */
    private static Reply issueCode(State state, String mode, String phone) {
        State.SmsCode s = new State.SmsCode();
        s.phone = phone;
        s.mode = mode;
        s.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.expiresAtMillis = state.clock.millis() + state.smsCodeMinutes * 60_000L;
        state.smsCodes.put(mode + ":" + phone, s);
        return Reply.ok(Collections.emptyMap());
    }

    /** null when vCode is the unexpired code issued to phone for mode (it is then marked verified), else the error. */
    private static String checkCode(State state, String mode, String phone, String vCode) {
        State.SmsCode s = state.smsCodes.get(mode + ":" + phone);
        if (s == null || !s.code.equals(vCode)) return "验证码错误";
        if (state.clock.millis() > s.expiresAtMillis) return "验证码已过期，请重新获取";
        s.verified = true;
        return null;
    }

    /** Whether phone passed its code check for mode and the code has not expired since. */
    private static boolean verified(State state, String mode, String phone) {
        State.SmsCode s = state.smsCodes.get(mode + ":" + phone);
        return s != null && s.verified && state.clock.millis() <= s.expiresAtMillis;
    }

    /** form phone, code_mode (register_phone_driver_new): a code for a phone not registered yet. */
    static Reply registSendMsg(ApiCall c) {
        String phone = c.param("phone").trim();
        if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
        if (!REGISTER.equals(c.param("code_mode"))) return Reply.fail("验证码类型错误");
        if (c.state.driverByPhone(phone) != null) return Reply.fail("该手机号已注册");
        return issueCode(c.state, REGISTER, phone);
    }

    /** form phone, v_code: the registration code is checked; the phone may then register. */
    static Reply getRegisterStatus(ApiCall c) {
        String phone = c.param("phone").trim();
        if (c.state.driverByPhone(phone) != null) return Reply.fail("该手机号已注册");
        String error = checkCode(c.state, REGISTER, phone, c.param("v_code").trim());
        return error == null ? Reply.ok(Collections.emptyMap()) : Reply.fail(error);
    }

    /** form phone, code_mode: old_phone_driver to the driver's own phone, new_phone_driver once the old one passed. */
    static Reply sendMsg(ApiCall c) {
        State.Driver d = c.driver();
        String phone = c.param("phone").trim();
        String mode = c.param("code_mode");
        if (OLD_PHONE.equals(mode)) {
            if (!d.phone.equals(phone)) return Reply.fail("手机号与当前账号不一致");
        } else if (NEW_PHONE.equals(mode)) {
            if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
            if (c.state.driverByPhone(phone) != null) return Reply.fail("该手机号已注册");
            if (!verified(c.state, OLD_PHONE, d.phone)) return Reply.fail("请先验证原手机号");
        } else {
            return Reply.fail("验证码类型错误");
        }
        return issueCode(c.state, mode, phone);
    }

    /** form v_code: the code sent to the driver's own phone. */
    static Reply validationOldPhone(ApiCall c) {
        State.Driver d = c.driver();
        String error = checkCode(c.state, OLD_PHONE, d.phone, c.param("v_code").trim());
        return error == null ? Reply.ok(Collections.emptyMap()) : Reply.fail(error);
    }

    /** form phone, v_code: after the old phone passed, the new phone's code moves the account (and its sessions) to it. */
    static Reply editPhoneSubmit(ApiCall c) {
        State.Driver d = c.driver();
        String phone = c.param("phone").trim();
        if (!verified(c.state, OLD_PHONE, d.phone)) return Reply.fail("请先验证原手机号");
        if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
        if (c.state.driverByPhone(phone) != null) return Reply.fail("该手机号已注册");
        String error = checkCode(c.state, NEW_PHONE, phone, c.param("v_code").trim());
        if (error != null) return Reply.fail(error);
        String old = d.phone;
        d.phone = phone;
        c.state.tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
        for (State.Order o : c.state.orders) if (old.equals(o.driverPhone)) o.driverPhone = phone;
        c.state.smsCodes.remove(OLD_PHONE + ":" + old);
        c.state.smsCodes.remove(NEW_PHONE + ":" + phone);
        return Reply.ok(Collections.emptyMap());
    }

    // ---- images ----

    /** multipart file (+ port): stores the bytes under their hash → data.img_hash (JsonHashImg). */
    static Reply upload(ApiCall c) {
        byte[] bytes = null;
        MediaType type = MediaType.parse(c.header("Content-Type"));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary != null) {
            try (MultipartReader reader = new MultipartReader(c.raw.getBody().clone(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    if (disposition != null && disposition.contains("name=\"file\"")) {
                        bytes = part.body().readByteArray();
                    }
                }
            } catch (IOException e) {
                return Reply.fail("图片上传失败");
            }
        }
        if (bytes == null || bytes.length == 0) return Reply.fail("请选择图片");
        String hash = sha1(bytes);
        c.state.images.put(hash, bytes);
        return Reply.ok(Map.of("img_hash", hash));
    }

    static String sha1(byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {hash, url} of a stored image; url is where {@link #image} serves it ("" for no image). */
    static Map<String, Object> hashImage(String hash) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hash", hash == null ? "" : hash);
        m.put("url", empty(hash) ? "" : "https://" + Endpoints.N + "/qiniu/image?hash=" + hash);
        return m;
    }

    /** GET ?hash=: the bytes of an uploaded image, as they were uploaded. */
    static Reply image(ApiCall c) {
        byte[] bytes = c.state.images.get(c.raw.getRequestUrl().queryParameter("hash"));
        return bytes == null ? Reply.fail("图片不存在") : Reply.raw(bytes);
    }

    private static boolean known(ApiCall c, String hash) {
        return c.state.images.containsKey(hash);
    }

    // ---- registration and verification documents ----

    /** data: [{type, name}] (JsonDriverCardMode). */
    static Reply getDriverCardMode(ApiCall c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.CardMode m : c.state.driverCardModes) out.add(Map.of("type", m.type, "name", m.name));
        return Reply.ok(out);
    }

    private static State.CardMode cardMode(State state, String type) {
        for (State.CardMode m : state.driverCardModes) if (m.type.equals(type)) return m;
        return null;
    }

    /** Checks the documents of a registration or verification; null when they are complete, else the error. */
    private static String checkDocuments(ApiCall c, String driverTimeKey) {
        if (c.param("real_name").trim().isEmpty()) return "真实姓名不能为空";
        if (!c.param("id_card").trim().matches("\\d{17}[\\dXx]")) return "身份证号格式错误";
        if (cardMode(c.state, c.param("driver_card_mode")) == null) return "驾驶证类型错误";
        if (!pastDate(c, c.param(driverTimeKey))) return "驾驶证领取时间错误";
        for (String key : new String[]{"id_card_portrait_hash", "id_card_china_hash", "driver_card_hash", "id_card_hold_hash"}) {
            if (!known(c, c.param(key))) return "请上传完整的证件照片";
        }
        return null;
    }

    private static boolean pastDate(ApiCall c, String date) {
        try {
            return !LocalDate.parse(date.trim()).isAfter(LocalDate.ofInstant(c.state.clock.instant(), ZoneId.systemDefault()));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** A verification record "in review" from the submitted documents. */
    private static State.Verify documents(ApiCall c, String driverTimeKey) {
        State.Verify v = new State.Verify();
        v.status = "0";
        v.statusAlias = "审核中";
        v.realName = c.param("real_name").trim();
        v.idCard = c.param("id_card").trim();
        v.driverCardMode = c.param("driver_card_mode");
        v.driverTime = c.param(driverTimeKey).trim();
        v.driverRemarks = c.param("remarks");
        v.idCardPortraitHash = c.param("id_card_portrait_hash");
        v.idCardChinaHash = c.param("id_card_china_hash");
        v.driverCardHash = c.param("driver_card_hash");
        v.idCardHoldHash = c.param("id_card_hold_hash");
        return v;
    }

    /** A new driver account (city from the city-tag header) with its documents in review; the phone must have passed getRegisterStatus. */
    static Reply registerDriverSubmit(ApiCall c) {
        String phone = c.param("phone").trim();
        if (!verified(c.state, REGISTER, phone)) return Reply.fail("请先完成手机号验证");
        if (c.state.driverByPhone(phone) != null) return Reply.fail("该手机号已注册");
        String pwd = c.param("pwd");
        if (pwd.length() < 6 || pwd.length() > 20) return Reply.fail("请设置6~20位密码");
        if (!pwd.equals(c.param("c_pwd"))) return Reply.fail("两次密码输入不一致");
        String cityTag = c.header("city-tag");
        boolean cityKnown = false;
        for (State.City city : c.state.allCities()) cityKnown |= city.cityTag.equals(cityTag) && !"main".equals(cityTag);
        if (!cityKnown) return Reply.fail("当前城市暂未开通服务");
        String error = checkDocuments(c, "driver_time_stamp");
        if (error != null) return Reply.fail(error);

        State.Driver d = new State.Driver();
        int number = c.state.drivers.size() + 1;
        while (driverCodeTaken(c.state, "D" + (20240000 + number))) number++;
        d.driverCode = "D" + (20240000 + number);
        d.phone = phone;
        d.password = pwd;
        d.name = c.param("real_name").trim();
        d.sex = "0";
        d.cityTag = cityTag;
        d.balance = "0.00";
        d.logoUrl = "";
        d.verify = documents(c, "driver_time_stamp");
        c.state.drivers.add(d);
        c.state.smsCodes.remove(REGISTER + ":" + phone);
        return Reply.ok(Collections.emptyMap());
    }

    private static boolean driverCodeTaken(State state, String code) {
        for (State.Driver d : state.drivers) if (code.equals(d.driverCode)) return true;
        return false;
    }

    /** The first documents of a driver who has none yet. */
    static Reply addDriverVerifySubmit(ApiCall c) {
        State.Driver d = c.driver();
        if (d.verify != null) return Reply.fail("认证资料已提交，请勿重复提交");
        String error = checkDocuments(c, "driver_time");
        if (error != null) return Reply.fail(error);
        d.verify = documents(c, "driver_time");
        return Reply.ok(Collections.emptyMap());
    }

    /** Corrects rejected documents: each field sent non-empty replaces the stored one; the record goes back to review. */
    static Reply editDriverVerifySubmit(ApiCall c) {
        State.Driver d = c.driver();
        State.Verify v = d.verify;
        if (v == null) return Reply.fail("请先提交认证资料");
        if (!"2".equals(v.status)) return Reply.fail("资料审核中或已通过，不可修改");
        if (c.param("real_name").trim().isEmpty()) return Reply.fail("真实姓名不能为空");
        if (!c.param("id_card").trim().matches("\\d{17}[\\dXx]")) return Reply.fail("身份证号格式错误");
        String mode = c.param("driver_card_mode");
        if (!mode.isEmpty() && cardMode(c.state, mode) == null) return Reply.fail("驾驶证类型错误");
        String time = c.param("driver_time");
        if (!time.isEmpty() && !pastDate(c, time)) return Reply.fail("驾驶证领取时间错误");
        String[] hashes = {c.param("id_card_portrait_hash"), c.param("id_card_china_hash"),
                c.param("driver_card_hash"), c.param("id_card_hold_hash")};
        for (String hash : hashes) {
            if (!hash.isEmpty() && !known(c, hash)) return Reply.fail("图片不存在，请重新上传");
        }
        v.realName = c.param("real_name").trim();
        v.idCard = c.param("id_card").trim();
        if (!mode.isEmpty()) v.driverCardMode = mode;
        if (!time.isEmpty()) v.driverTime = time.trim();
        v.driverRemarks = c.param("remarks");
        if (!hashes[0].isEmpty()) v.idCardPortraitHash = hashes[0];
        if (!hashes[1].isEmpty()) v.idCardChinaHash = hashes[1];
        if (!hashes[2].isEmpty()) v.driverCardHash = hashes[2];
        if (!hashes[3].isEmpty()) v.idCardHoldHash = hashes[3];
        v.status = "0";
        v.statusAlias = "审核中";
        v.remarks = null;
        return Reply.ok(Collections.emptyMap());
    }

    /** The verification data for getDriverVerifyDetails, beyond code, name, status and remarks. */
    static void putDocuments(Map<String, Object> data, State.Verify v, State state) {
        State.CardMode mode = v.driverCardMode == null ? null : cardMode(state, v.driverCardMode);
        Map<String, Object> cardMode = new LinkedHashMap<>();
        cardMode.put("val", v.driverCardMode);
        cardMode.put("alias", mode == null ? null : mode.name);
        data.put("id_card", v.idCard);
        data.put("driver_card_mode", cardMode);
        data.put("driver_time", date(v.driverTime));
        data.put("remarks", empty(v.driverRemarks) ? null : v.driverRemarks);
        data.put("id_card_portrait", hashImage(v.idCardPortraitHash));
        data.put("id_card_china", hashImage(v.idCardChinaHash));
        data.put("driver_card", hashImage(v.driverCardHash));
        data.put("id_card_hold", hashImage(v.idCardHoldHash));
    }

    /** {stamp, YmdHis, Ymd} of a yyyy-MM-dd date (China time), or null. */
    private static Map<String, Object> date(String ymd) {
        if (empty(ymd)) return null;
        LocalDate day = LocalDate.parse(ymd);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stamp", String.valueOf(day.atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond()));
        m.put("YmdHis", ymd + " 00:00:00");
        m.put("Ymd", ymd);
        return m;
    }

    // ---- profile and collection codes ----

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static final String[] SEXES = {"未知", "男", "女"};

    /** {val, alias, select_array} of the driver's sex ("0" unknown, "1" male, "2" female). */
    static Map<String, Object> sex(String val) {
        String v = empty(val) ? "0" : val;
        List<Map<String, Object>> choices = new ArrayList<>();
        for (int i = 0; i < SEXES.length; i++) choices.add(Map.of("val", i, "alias", SEXES[i]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("val", v);
        m.put("alias", SEXES[Integer.parseInt(v)]);
        m.put("select_array", choices);
        return m;
    }

    /**
     * form name, logo_img_hash, sex, urgent_name, urgent_phone, address: each non-empty field is set; all but the
     * avatar only while still unset (sex while unknown). data holds just the fields changed (JsonChangeMyInfo).
     */
    static Reply editDriverSubmit(ApiCall c) {
        State.Driver d = c.driver();
        String name = c.param("name").trim();
        String logo = c.param("logo_img_hash");
        String sex = c.param("sex");
        String urgentName = c.param("urgent_name").trim();
        String urgentPhone = c.param("urgent_phone").trim();
        String address = c.param("address").trim();
        if (name.isEmpty() && logo.isEmpty() && sex.isEmpty() && urgentName.isEmpty() && urgentPhone.isEmpty() && address.isEmpty()) {
            return Reply.fail("请输入修改内容");
        }
        if (!name.isEmpty() && !empty(d.name)) return Reply.fail("昵称不可修改,如需修改请联系客服");
        if (!sex.isEmpty() && !empty(d.sex) && !"0".equals(d.sex)) return Reply.fail("性别不可修改,如需修改请联系客服");
        if (!sex.isEmpty() && !sex.matches("[012]")) return Reply.fail("性别错误");
        if (!urgentName.isEmpty() && !empty(d.urgentName)) return Reply.fail("紧急联系人不可修改,如需修改请联系客服");
        if (!urgentPhone.isEmpty() && !empty(d.urgentPhone)) return Reply.fail("紧急联系人电话不可修改,如需修改请联系客服");
        if (!urgentPhone.isEmpty() && !isPhone(urgentPhone)) return Reply.fail("请输入正确的手机号");
        if (!address.isEmpty() && !empty(d.address)) return Reply.fail("家庭住址不可修改,如需修改请联系客服");
        if (!logo.isEmpty() && !known(c, logo)) return Reply.fail("图片不存在，请重新上传");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", name);
        data.put("urgent_name", urgentName);
        data.put("urgent_phone", urgentPhone);
        data.put("address", address);
        data.put("sex", sex.isEmpty() ? null : sex(sex));
        data.put("logo_img", logo.isEmpty() ? null : hashImage(logo));
        if (!name.isEmpty()) d.name = name;
        if (!sex.isEmpty()) d.sex = sex;
        if (!urgentName.isEmpty()) d.urgentName = urgentName;
        if (!urgentPhone.isEmpty()) d.urgentPhone = urgentPhone;
        if (!address.isEmpty()) d.address = address;
        if (!logo.isEmpty()) d.logoHash = logo;
        return Reply.ok(data);
    }

    /** form collection_img_hash (WeChat) or collection_img_al_hash (Alipay): an uploaded QR code image. */
    static Reply editCollectionImgSubmit(ApiCall c) {
        State.Driver d = c.driver();
        String wechat = c.param("collection_img_hash");
        String alipay = c.param("collection_img_al_hash");
        if (wechat.isEmpty() && alipay.isEmpty()) return Reply.fail("请上传收款码");
        if ((!wechat.isEmpty() && !known(c, wechat)) || (!alipay.isEmpty() && !known(c, alipay))) {
            return Reply.fail("图片不存在，请重新上传");
        }
        if (!wechat.isEmpty()) d.collectionImgHash = wechat;
        if (!alipay.isEmpty()) d.collectionImgAlHash = alipay;
        return Reply.ok(Collections.emptyMap());
    }
}
