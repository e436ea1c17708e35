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
        // ---- profile and collection codes; null or "" while not set ----
        public String urgentName;
        public String urgentPhone;
        public String address;
        /** Hashes of uploaded images: avatar, WeChat and Alipay collection QR codes */
        public String logoHash;
        public String collectionImgHash;
        public String collectionImgAlHash;
    }

    /** A driver's verification data; status "0" in review, "1" passed, "2" rejected. */
    public static final class Verify {
        public String realName;
        public String status;
        public String statusAlias;
        public String remarks;
        // ---- the submitted documents ----
        public String idCard;
        /** A driver_card_modes type */
        public String driverCardMode;
        /** First licence date, yyyy-MM-dd */
        public String driverTime;
        /** The driver's own remarks */
        public String driverRemarks;
        /** Hashes of the uploaded photos: ID front, ID back, driving licence, hand-held ID */
        public String idCardPortraitHash;
        public String idCardChinaHash;
        public String driverCardHash;
        public String idCardHoldHash;
    }

    /** An order of one of the three kinds ("order" ride, "inspection", "legwork" errand). */
    public static final class Order {
        public String orderCode;
        public String orderType;
        /** "waiting" (not dispatched), "running" (dispatched to driverPhone), "finished", or "reserved"
         *  (a reservation given to driverPhone, not started yet) */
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

    /** A promotion task drivers can take part in; its period runs from startDaysAgo before today to endInDays after. */
    public static final class PromoteConf {
        public String driverPromoteConfCode;
        public String title;
        public String content;
        public String num;
        public String awardCount;
        public int startDaysAgo;
        public int endInDays;
        public int activityPoint;
        public int monitorPoint;
        public int priorityPoint;
        public int priorityCoupon;
    }

    /** Proof of a promotion a driver submitted: the hashes of its uploaded photos. */
    public static final class PromoteProof {
        public String driverPromoteConfCode;
        public String driverPhone;
        public List<String> imgHashes = new ArrayList<>();
    }

    /** A push message sent to a driver, hoursAgo hours ago. */
    public static final class PushMessage {
        public String sendNo;
        public String driverPhone;
        public String title;
        public String content;
        public int hoursAgo;
    }

    /** A platform notice (HTML content); top "1" pins it above the others. */
    public static final class Notice {
        public String noticeCode;
        public String title;
        public String keywords;
        public String content;
        public String top;
        public int daysAgo;
    }

    /** A franchise application. */
    public static final class LeagueApplication {
        public String leagueName;
        public String leaguePhone;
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

    // ---- registration, verification documents, profile ----
    /** A licence type offered at registration and verification. */
    public static final class CardMode {
        public String type;
        public String name;
    }

    /** An SMS code issued to a phone for one purpose (code_mode); verified once the app sent it back. */
    public static final class SmsCode {
        public String phone;
        public String mode;
        public String code;
        public long expiresAtMillis;
        public boolean verified;
    }

    public List<CardMode> driverCardModes = new ArrayList<>();
    /** How long an SMS code stays valid, in minutes */
    public int smsCodeMinutes;
    /** The codes issued, by "code_mode:phone" (the stand-in sends no SMS: a test or run reads them here) */
    public transient Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Uploaded images: hash (SHA-1 of the bytes, hex) → bytes */
    public transient Map<String, byte[]> images = new LinkedHashMap<>();

    /** The last code issued to the phone for code_mode, or null. */
    public synchronized String smsCode(String mode, String phone) {
        SmsCode s = smsCodes.get(mode + ":" + phone);
        return s == null ? null : s.code;
    }

    // ---- order intake and the ride's pickup (order centre, walk-in orders, cancel, car photos) ----
    /**
     * A ride order's details, by order code: passenger, start and end (no end: null coordinates), order mode,
     * real-time ("0") or reservation ("1", minutes ahead), source platform, plate, remarks. A ride in the
     * pool can be grabbed in the order centre. Its pickup stage moves dispatched → linked → go_way_driver →
     * wait_driver → on_way_order; a cancel ends the order ("cancelled").
     */
    public static final class Ride {
        public String orderCode;
        public String consumerName;
        public String consumerPhone;
        public String startName;
        public double startLat;
        public double startLng;
        public String endName;
        public Double endLat;
        public Double endLng;
        public String orderModeCode;
        public String reservation;
        public Integer reservationMinutes;
        public String platform;
        public String plate;
        public String remarks;
        /** Orders of one group trip share a group code (the same-order drivers) */
        public String groupCode;
        public boolean pool;
        // ---- not seeded ----
        public transient String stage;
        public transient long createdAt;
        /** When the driver arrived at the pickup point (driverWait), 0 before */
        public transient long arrivedAt;
        public transient String cancelReason;
        /** Car photos stored on the order: img1_hash … img8_hash, other_img */
        public transient Map<String, String> images = new LinkedHashMap<>();
    }

    /** A passenger known to the platform; vip is the level's name. */
    public static final class Consumer {
        public String phone;
        public String name;
        public String vip;
    }

    /**
     * An order mode of the city ("normal", "wait" or "partner") with its price rule: the starting price
     * covers the first startingFreeKilometre km, each further km costs outFreeKilometrePrice.
     */
    public static final class OrderMode {
        public String orderModeCode;
        public String name;
        public String kind;
        public String startingPrice;
        public String startingFreeKilometre;
        public String outFreeKilometrePrice;
    }

    /** A named place, for naming a position (the nearest place within 2 km). */
    public static final class Place {
        public String name;
        public double lat;
        public double lng;
    }

    public List<Ride> rides = new ArrayList<>();
    public List<Consumer> consumers = new ArrayList<>();
    public List<OrderMode> orderModes = new ArrayList<>();
    public List<String> cancelLabels = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    /** Orders of the pool within this many metres of the driver are listed */
    public int robRadius;
    /** Drivers must photograph the passenger's car before setting off (mine/isCarPhotograph) */
    public boolean carPhotograph;

    public synchronized Ride ride(String orderCode) {
        for (Ride r : rides) if (r.orderCode.equals(orderCode)) return r;
        return null;
    }

    public synchronized Consumer consumer(String phone) {
        for (Consumer c : consumers) if (c.phone.equals(phone)) return c;
        return null;
    }

    public synchronized OrderMode orderMode(String code) {
        for (OrderMode m : orderModes) if (m.orderModeCode.equals(code)) return m;
        return null;
    }

    // ---- seeded: order history and details, the "Me" page and performance ----
    /**
     * What the order lists, details and statistics show of an order, beyond its state in {@link #orders}; a
     * running ride's step is its ride's stage (OrderHistoryEndpoints.statusVal).
     */
    public static final class OrderDetails {
        public boolean reservation;
        /** For a reservation: the day it is for, in days after today */
        public int reserveDaysAhead;
        /** Time of day "HH:mm" the order was placed (or is reserved for) */
        public String time;
        /** How the driver got it: "dispatch", "natural" (taken in the street) or "wait" (waiting at a stand) */
        public String takeMode;
        public String mode;
        public String modeCode;
        public String startName;
        public double startLat;
        public double startLng;
        /** "" when the customer set no destination */
        public String endName;
        public double endLat;
        public double endLng;
        public String consumerName;
        public String consumerPhone;
        public String consumerVip;
        public String remarks;
        public String plate;
        public String openName;
        public String orderSource;
        public String payMode;
        public String payChannel;
        /** Metres and seconds on the way, seconds waited */
        public int distance;
        public int duration;
        public int waitDuration;
        public String startingAmount;
        public String distanceAmount;
        public String durationAmount;
        public String waitAmount;
        public String farAreaAmount;
        public String preferentialAmount;
        /** The driver's way to the pickup and the order's way to the destination, as [lat, lng] points */
        public List<double[]> driverTrack = new ArrayList<>();
        public List<double[]> track = new ArrayList<>();
    }

    /** A customer's evaluation of an order: stars 1–5 and tags. */
    public static final class Evaluation {
        public String orderCode;
        public String driverPhone;
        public int starPoint;
        public int daysAgo;
        public String remarks;
        public List<String> labels = new ArrayList<>();
    }

    /** Another driver's finished orders today and this month, for the ranking. */
    public static final class RankCount {
        public String driverCode;
        public String name;
        public int day;
        public int month;
    }

    /** An activity bonus paid to a driver. */
    public static final class BonusRecord {
        public String driverPhone;
        public String description;
        public String amount;
        public int daysAgo;
    }

    /** One line of a driver's grab-order log; type "1" grabbed, "0" missed. */
    public static final class RobLog {
        public String driverPhone;
        public String orderCode;
        public String billno;
        public String type;
        public String typeAlias;
        public int daysAgo;
    }

    /** A driver's points, rating and signing. */
    public static final class Points {
        public String starPoint;
        public String monitorPoint;
        public String flowersPoint;
        public String activityPoint;
        public String priorityCoupon;
        /** "0" signed by the day, "1" by the month */
        public String signingType;
        public String signingStatus;
        public String signingStatusAlias;
        /** The insurance taken per order from a signed driver (the service-fee balance is {@link Wallet#insurance}) */
        public String driverInsurance;
        public String driverInsuranceAlarmYellow;
    }

    public Map<String, OrderDetails> orderDetails = new LinkedHashMap<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<RankCount> rankCounts = new ArrayList<>();
    public List<BonusRecord> bonusRecords = new ArrayList<>();
    public List<RobLog> robLogs = new ArrayList<>();
    /** By driver phone */
    public Map<String, Points> driverPoints = new LinkedHashMap<>();
    /** Customers each driver invited who were rewarded, by driver phone */
    public Map<String, Integer> inviteRewards = new LinkedHashMap<>();
    public boolean inviteOpen;

    // ---- errand (legwork) and inspection orders ----
    /**
     * An errand order's details, by its code: sender and receiver (sex "1" male, "2" female), pickup and
     * drop-off, the goods (weight "1" is under 5 kg, else kilograms), the fees (their sum is the amount), the
     * minutes promised for the delivery, how it was paid. A dispatched one moves linked → delivering (picked
     * up, with product photos) → finished (the receiver's code given), or is cancelled (then refunded) before
     * pickup. status, driverPhone and finishedDaysAgo make its history: seeded for past orders, set when one is
     * finished or cancelled; time and payTime are the times of day ("HH:mm", seeded) it was placed and paid.
     */
    public static final class Legwork {
        public String legworkOrderCode;
        public String billno;
        public String sendConsumerName;
        public String sendConsumerSex;
        public String sendConsumerPhone;
        public String receiveConsumerName;
        public String receiveConsumerSex;
        public String receiveConsumerPhone;
        public String startName;
        public double startLat;
        public double startLng;
        public String endName;
        public double endLat;
        public double endLng;
        public String category;
        public String weight;
        public String startingPrice;
        public String kilometreMoney;
        public String weightMoney;
        public String weatherPrice;
        public String indemnify;
        public String safeFee;
        public String bonus;
        public int deliveryMinutes;
        public String payMode;
        public String payChannel;
        public String status;
        public String driverPhone;
        public Integer finishedDaysAgo;
        public String time;
        public String payTime;
        // ---- not seeded ----
        public transient String stage;
        /** When the delivery is due, epoch seconds (set on the first link) */
        public transient long estimateEnd;
        /** The receiver's 4-digit code (the stand-in sends no SMS) and how often it was sent again */
        public transient String ptCode;
        public transient int codeSends;
        /** Product photos: product_img1_hash … product_img3_hash */
        public transient Map<String, String> productImages = new LinkedHashMap<>();
        public transient String cancelReason;
        public transient boolean refunded;
    }

    /**
     * An inspection order's details, by its code: the customer, where the car is picked up, the inspection
     * line (its place), remarks, the amount and how it was paid. A dispatched one moves linked → set_out →
     * wait → on_way (after car photos) → arrived → back_way → finished. History as for {@link Legwork}.
     */
    public static final class Inspection {
        public String inspectionOrderCode;
        public String billno;
        public String consumerName;
        public String consumerPhone;
        public String consumerVip;
        public String startName;
        public double startLat;
        public double startLng;
        public String inspectionLineName;
        public double lineLat;
        public double lineLng;
        public String remarks;
        public String amount;
        public String payMode;
        public String payChannel;
        public String status;
        public String driverPhone;
        public Integer finishedDaysAgo;
        public String time;
        public String payTime;
        // ---- not seeded ----
        public transient String stage;
        /** Car photos stored on the order: img1_hash … img4_hash, other_img */
        public transient Map<String, String> images = new LinkedHashMap<>();
    }

    public List<Legwork> legworks = new ArrayList<>();
    public List<String> legworkCancelLabels = new ArrayList<>();
    public List<Inspection> inspections = new ArrayList<>();

    public synchronized Legwork legwork(String code) {
        for (Legwork l : legworks) if (l.legworkOrderCode.equals(code)) return l;
        return null;
    }

    public synchronized Inspection inspection(String code) {
        for (Inspection i : inspections) if (i.inspectionOrderCode.equals(code)) return i;
        return null;
    }

    // ---- wallet, withdrawals, bill, recharge, bank cards and service plans (WalletEndpoints) ----
    /**
     * A driver's wallet beside {@link Driver#balance}, the available balance: frozen, being cashed and the
     * service-fee (insurance) balance; a frozen wallet ("1") cannot withdraw. (The activity bonus is the sum of
     * the driver's {@link BonusRecord}s, the star point the mean of the driver's evaluations, with none the one
     * in {@link Points}.)
     */
    public static final class Wallet {
        public String phone;
        public String frozen;
        public String cashing;
        public String insurance;
        public String isFreeze;
        public String freezeReason;
        /** The bound Alipay account, "" when none */
        public String aliUserId;
        public boolean lakalaSigned;
        /** Ends of the driver and errand-rider service plans, yyyy-MM-dd ("" when none) */
        public String driverSigningEnd;
        public String legworkSigningEnd;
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

    // ---- promotion tasks, messages, notices, franchise applications ----
    public List<PromoteConf> promoteConfs = new ArrayList<>();
    public List<PushMessage> pushMessages = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public transient List<PromoteProof> promoteProofs = new ArrayList<>();
    public transient List<LeagueApplication> leagueApplications = new ArrayList<>();

    // ---- the ride's trip and settlement ----
    /** A point of an area's outline. */
    public static final class Point {
        public double lat;
        public double lng;
    }

    /** A city's details (by city tag): its service phone and far area (a fee per km driven inside it). */
    public static final class CityDetail {
        public String cityTag;
        public String telephone;
        public List<Point> farArea = new ArrayList<>();
    }

    /**
     * An order mode's trip rule: its free area (km driven inside are not charged), the fee per whole minute of
     * waiting on the way and the fee per km driven inside the city's far area.
     */
    public static final class TripRule {
        public String orderModeCode;
        public String waitMinutePrice;
        public String farAreaKilometrePrice;
        public List<Point> freeArea = new ArrayList<>();
    }

    /**
     * A ride's trip from its start (orderOnWay): the legs between the positions the app reported, with the
     * distance and time inside the free area and the distance inside the far area; the wait under way; then
     * the fare at the trip's end, the passenger's code for a partner platform's order, and the payment.
     */
    public static final class Trip {
        public String orderCode;
        public long startedAt;
        public long lastAt;
        public double lastLat;
        public double lastLng;
        public double onWayDistance;
        public double freeAreaDistance;
        public double farAreaDistance;
        public long freeAreaMillis;
        public boolean inFreeArea;
        public boolean inFarArea;
        /** Since when the driver waits (0: not waiting), and the waits before */
        public long waitSince;
        public long waitMillis;
        public Map<String, Object> finalFare;
        public String passengerCode;
        public String payMode;
        public String paidAmount;
        public String remarks;
    }

    public List<CityDetail> cityDetails = new ArrayList<>();
    public List<TripRule> tripRules = new ArrayList<>();
    /** Drivers may add a surcharge at settlement (mine/isSurcharget) */
    public boolean surcharge;
    /** Drivers must photograph the car when the trip ends (mine/isEndCarPhotograph) */
    public boolean endCarPhotograph;
    /** Trips by order code */
    public transient Map<String, Trip> trips = new LinkedHashMap<>();

    public synchronized CityDetail cityDetail(String cityTag) {
        for (CityDetail c : cityDetails) if (c.cityTag.equals(cityTag)) return c;
        return null;
    }

    public synchronized TripRule tripRule(String orderModeCode) {
        for (TripRule r : tripRules) if (r.orderModeCode.equals(orderModeCode)) return r;
        return null;
    }

    public synchronized Trip trip(String orderCode) {
        return trips.get(orderCode);
    }

    // ---- settings, logout and resignation ----
    /** The newest release of the app: its version as the version name's digits ("1.0.1" → "101"), its package's download address, what is new. */
    public static final class AppRelease {
        public String appVersion;
        public String appUrl;
        public String remarks;
    }

    /** The reasons a driver can give for leaving the platform, as one label group. */
    public static final class LeaveLabels {
        public String type;
        public String alias;
        public List<LeaveLabel> label = new ArrayList<>();
    }

    public static final class LeaveLabel {
        public String labelCode;
        public String label;
    }

    /** A driver's resignation with the codes of the reasons given; a resigned driver can no longer log in. */
    public static final class LeaveRecord {
        public String driverPhone;
        public List<String> labelCodes = new ArrayList<>();
        public String time;
    }

    public AppRelease appRelease;
    public LeaveLabels leaveLabels;
    public transient List<LeaveRecord> leaveRecords = new ArrayList<>();

    /** The driver's resignation, or null while the driver is still on the platform. */
    public synchronized LeaveRecord leaveRecordOf(Driver d) {
        for (LeaveRecord r : leaveRecords) if (r.driverPhone.equals(d.phone)) return r;
        return null;
    }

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
