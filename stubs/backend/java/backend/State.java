// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The backend's in-memory data, loaded from a seed JSON file (snake_case keys, see stubs/backend/seed.json).
 * The server holds this object's lock while a handler runs; from another thread, read it inside
 * {@code synchronized (state) { … }} or through the synchronized methods below.
 */
public final class State {
    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .create();

    /** A driver account. */
    public static final class Driver {
        public String driverCode;
        public String phone;
        public String password;
        public String name;
        public String sex;
        public String cityTag;
        public String carNumber;
        public String carBrand;
        public String carColor;
        public String balance;
        public String logoUrl;
        public int onlineMinutes;
        /** Verification, null while none was submitted */
        public Verify verify;
        // ---- not seeded: the duty state and position the socket reports ----
        public transient int serverStatus;
        public transient int legworkStatus;
        public transient double lat;
        public transient double lng;
    }

    /** A driver's verification data; status "0" in review, "1" passed, "2" rejected. */
    public static final class Verify {
        public String realName;
        public String status;
        public String statusAlias;
        public String remarks;
    }

    /** An order of one of the three kinds ("order" ride, "inspection", "legwork" errand). */
    public static final class Order {
        public String orderCode;
        public String orderType;
        /** "waiting" (not dispatched), "running" (dispatched to driverPhone) or "finished" */
        public String status;
        public String driverPhone;
        public String amount;
        /** For a finished order: how many days before today it finished */
        public Integer finishedDaysAgo;
    }

    /** An advert at one position of the app (advert_key); link mode "0" shows content, "1" opens link. */
    public static final class Advert {
        public String advertCode;
        public String advertKey;
        public String name;
        public String linkMode;
        public String link;
        public String coverUrl;
        public String content;
    }

    /** A partner shop. */
    public static final class Shop {
        public String ipcShoppingCode;
        public String shopName;
        public String phone;
        public double lat;
        public double lng;
        public int driverCount;
    }

    /** A point of the order heat map. */
    public static final class HeatPoint {
        public double lat;
        public double lng;
    }

    /** A city of the city list; {@code alias} is its group's name, {@code include} its display name. */
    public static final class City {
        public String alias;
        public String include;
        public String cityTag;
        public String areaCode; // adcode, e.g. "440300"
        public String province;
    }

    // ---- seeded ----
    public List<Driver> drivers = new ArrayList<>();
    /** Group key → cities, in seed order; the first city's alias names the group ("主库" groups are dropped by the app). */
    public Map<String, List<City>> cityGroups = new LinkedHashMap<>();
    /** token → driver phone; a seed may pre-issue tokens, login adds more. */
    public Map<String, String> tokens = new LinkedHashMap<>();
    public List<Order> orders = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<HeatPoint> heatPoints = new ArrayList<>();
    /** Search radius for partner shops, in metres */
    public int partnerRadius;

    // ---- wallet, withdrawals, bill, recharge, bank cards and service plans (WalletEndpoints) ----
    /**
     * A driver's wallet beside {@link Driver#balance}, the available balance: frozen, being cashed, the
     * service-fee (insurance) balance and the activity bonus; a frozen wallet ("1") cannot withdraw.
     */
    public static final class Wallet {
        public String phone;
        public String frozen;
        public String cashing;
        public String insurance;
        public String bonus;
        public String isFreeze;
        public String freezeReason;
        /** The bound Alipay account, "" when none */
        public String aliUserId;
        public boolean lakalaSigned;
        /** Ends of the driver and errand-rider service plans, yyyy-MM-dd ("" when none) */
        public String driverSigningEnd;
        public String legworkSigningEnd;
        public String starPoint;
    }

    /** A withdrawal; status "0" in review, "1" passed, "2" rejected (remarks say why). */
    public static final class Withdrawal {
        public String driverCashCode;
        public String phone;
        public String amount;
        public String status;
        public String remarks;
        public String time;
    }

    /** A third-party (Lakala) withdrawal trade; status "0" processing, "1" paid out, "2" failed. */
    public static final class LakalaTrade {
        public String tradeNo;
        public String phone;
        public String amount;
        public String status;
        public String time;
    }

    /** A line of the monthly bill (signed amount, yyyy-MM-dd HH:mm:ss). */
    public static final class BillLine {
        public String phone;
        public String amount;
        public String description;
        public String time;
    }

    /** A bound bank card; status "0" in review, "1" passed, "2" rejected (remarks say why). */
    public static final class BankCard {
        public String driverBankCardCode;
        public String phone;
        public String bankCardName;
        public String bankCardNo;
        public String address;
        public String bank;
        public String status;
        public String remarks;
    }

    /** The first digits of card numbers issued by one bank (its code, e.g. CMB, and name). */
    public static final class CardBin {
        public String prefix;
        public String bank;
        public String bankName;
    }

    /** A day package of the driver service plan: days, price, price after discount, insurance. */
    public static final class Plan {
        public String code;
        public int fullDay;
        public String price;
        public String finalPrice;
        public String insuranceMoney;
    }

    /** Prices of the service plans per day and per month, and the insurance per signed day. */
    public static final class PlanPrices {
        public String driverDay;
        public String driverMonth;
        public String legworkDay;
        public String legworkMonth;
        public String insuranceDay;
        /** The insurance taken per order from a signed driver */
        public String insuranceOrder;
    }

    /** What the city offers: pay channels, third-party (mini program / Lakala) payments, recharge, Alipay payout. */
    public static final class PaySettings {
        public boolean alipay;
        public boolean wexinpay;
        public String openThirdPay;
        public String isDriverRecharge;
        public String aliFundPay;
        /** 1: service plans may be paid from the wallet */
        public int balanceSigning;
    }

    /**
     * A payment handed to Alipay or WeChat: unpaid until a test marks it paid ({@link #markPaid}), as the
     * payment provider's notification would. purpose: recharge_insurance, driver_signing, legwork_signing;
     * days is the plan's length (0 with months = 1 for a monthly plan).
     */
    public static final class PayOrder {
        public String outTradeNo;
        public String phone;
        public String purpose;
        public String channel;
        public String amount;
        public int days;
        public int months;
        public boolean paid;
    }

    public List<Wallet> wallets = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<LakalaTrade> lakalaTrades = new ArrayList<>();
    public List<BillLine> billLines = new ArrayList<>();
    public List<BankCard> bankCards = new ArrayList<>();
    public List<CardBin> cardBins = new ArrayList<>();
    public List<Plan> driverPlans = new ArrayList<>();
    public PlanPrices planPrices = new PlanPrices();
    public PaySettings paySettings = new PaySettings();
    /** Alipay's side of the account authorisation: auth code → Alipay user id */
    public Map<String, String> alipayAuthCodes = new LinkedHashMap<>();
    public List<PayOrder> payOrders = new ArrayList<>();

    public synchronized Wallet walletOf(Driver d) {
        for (Wallet w : wallets) if (w.phone.equals(d.phone)) return w;
        return null;
    }

    public synchronized PayOrder payOrder(String outTradeNo) {
        for (PayOrder o : payOrders) if (o.outTradeNo.equals(outTradeNo)) return o;
        return null;
    }

    /** As the payment provider's notification: the order is paid and what it pays for takes effect. */
    public synchronized void markPaid(String outTradeNo) {
        PayOrder order = payOrder(outTradeNo);
        if (order == null || order.paid) throw new IllegalStateException("no unpaid order " + outTradeNo);
        order.paid = true;
        WalletEndpoints.settle(this, driverByPhone(order.phone), order);
    }

    // ---- not seeded ----
    /** Time source for timestamps; a test may replace it (e.g. Clock.fixed). */
    public transient volatile Clock clock = Clock.systemUTC();

    public static State load(File seedJson) throws IOException {
        try (Reader r = Files.newBufferedReader(seedJson.toPath(), StandardCharsets.UTF_8)) {
            State s = SEED_GSON.fromJson(r, State.class);
            if (s == null) throw new IOException("empty seed: " + seedJson);
            return s;
        }
    }

    public synchronized Driver driverByPhone(String phone) {
        for (Driver d : drivers) if (d.phone.equals(phone)) return d;
        return null;
    }

    public synchronized Driver driverForToken(String token) {
        String phone = token == null || token.isEmpty() ? null : tokens.get(token);
        return phone == null ? null : driverByPhone(phone);
    }

    /** Creates a new session token for the driver. Earlier tokens stay valid until revoked. */
    public synchronized String issueToken(Driver d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.phone);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The tokens issued to this driver, oldest first. */
    public synchronized List<String> tokensOf(Driver d) {
        List<String> out = new ArrayList<>();
        tokens.forEach((t, phone) -> { if (phone.equals(d.phone)) out.add(t); });
        return out;
    }

    public synchronized List<City> allCities() {
        List<City> out = new ArrayList<>();
        cityGroups.values().forEach(out::addAll);
        return out;
    }

    /** The city with this adcode; a district adcode (e.g. 440305) falls back to its city (440300). */
    public synchronized City cityByAreaCode(String areaCode) {
        if (areaCode == null || areaCode.isEmpty()) return null;
        for (City c : allCities()) if (areaCode.equals(c.areaCode)) return c;
        if (areaCode.length() == 6) {
            String cityCode = areaCode.substring(0, 4) + "00";
            for (City c : allCities()) if (cityCode.equals(c.areaCode)) return c;
        }
        return null;
    }

    public synchronized Order order(String orderCode) {
        for (Order o : orders) if (o.orderCode.equals(orderCode)) return o;
        return null;
    }

    /** The order dispatched to this driver and not finished yet, or null. */
    public synchronized Order runningOrderOf(Driver d) {
        for (Order o : orders) if ("running".equals(o.status) && d.phone.equals(o.driverPhone)) return o;
        return null;
    }

    /** The whole state as seed-style JSON (handy in test failure messages). */
    @Override
    public synchronized String toString() {
        return SEED_GSON.toJson(this);
    }
}
