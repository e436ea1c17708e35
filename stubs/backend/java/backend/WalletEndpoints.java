// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's endpoints: withdrawal to Alipay (and through the Lakala escrow), withdrawal records, the
 * monthly bill, recharge of the service-fee balance, bank cards (and the Alipay card-BIN service that the
 * app asks directly), and the driver and errand-rider service plans. The balances and the plans' ends are
 * answered by MineEndpoints (getDriverWallet, getDriverPoints), which the "Me" page asks too. Paying from the wallet takes effect at
 * once; an Alipay or WeChat payment is an unpaid {@link State.PayOrder} until {@link State#markPaid}.
 */
final class WalletEndpoints {
    static final String D = Endpoints.D;
    static final String N = Endpoints.N;
    static final String CARD_BIN = "ccdcapi.alipay.com";
    static final String LOGO_URL = "https://apimg.alipay.com/combo.png?d=cashier&t=";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter CODE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private WalletEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(N + "/system/isopenthirdpay", WalletEndpoints::isopenthirdpay);
        routes.put(N + "/system/is_recharge", WalletEndpoints::isRecharge);
        routes.put(N + "/system/is_weixnpay_alipay", WalletEndpoints::isWeixnpayAlipay);
        routes.put(D + "/mine/getConfAliFundPay", WalletEndpoints::getConfAliFundPay);
        routes.put(D + "/welcome/userIdByAli", WalletEndpoints::userIdByAli);
        routes.put(D + "/mine/driverCash2AliSubmit", WalletEndpoints::driverCash2AliSubmit);
        routes.put(D + "/lacara/checkSignLacara", WalletEndpoints::checkSignLacara);
        routes.put(D + "/lacara/lacaraRecordList", WalletEndpoints::lacaraRecordList);
        routes.put(D + "/lacara/getTradeInfoLacara", WalletEndpoints::getTradeInfoLacara);
        routes.put(D + "/wallet/driverCashLists", WalletEndpoints::driverCashLists);
        routes.put(D + "/wallet/driverRecordLists", WalletEndpoints::driverRecordLists);
        routes.put(D + "/mine/editBalanceInsuranceSubmit", WalletEndpoints::editBalanceInsuranceSubmit);
        routes.put(D + "/mine/rechargeInsurance", WalletEndpoints::rechargeInsurance);
        routes.put(D + "/bankcard/bankCardLists", WalletEndpoints::bankCardLists);
        routes.put(D + "/bankcard/addBankCardSubmit", WalletEndpoints::addBankCardSubmit);
        routes.put(D + "/bankCard/editBankCardSubmit", WalletEndpoints::editBankCardSubmit);
        routes.put(CARD_BIN + "/validateAndCacheCardInfo.json", WalletEndpoints::validateAndCacheCardInfo);
        routes.put(D + "/mine/blanceSigningSub", WalletEndpoints::blanceSigningSub);
        routes.put(D + "/signing/signingPreferentialLists", WalletEndpoints::signingPreferentialLists);
        routes.put(D + "/signing/getsigningDriverMonthMoney", c -> Reply.ok(c.state.planPrices.driverMonth));
        routes.put(D + "/signing/driverSigningPrice", WalletEndpoints::driverSigningPrice);
        routes.put(D + "/signing/driverSigningSubmit", c -> signingSubmit(c, "driver_signing", false));
        routes.put(D + "/signing/driverSigningMonthSubmit", c -> signingSubmit(c, "driver_signing", true));
        routes.put(D + "/signing/getSigningLegworkMonthMoney", c -> Reply.ok(c.state.planPrices.legworkMonth));
        routes.put(D + "/signing/legworkSigningPrice", WalletEndpoints::legworkSigningPrice);
        routes.put(D + "/signing/legworkSigningSubmit", c -> signingSubmit(c, "legwork_signing", false));
        routes.put(D + "/signing/legworkSigningMonthSubmit", c -> signingSubmit(c, "legwork_signing", true));
    }

    // ---------- wallet ----------

    /** The driver's wallet; a driver without one (e.g. newly registered) gets an empty one. */
    static State.Wallet wallet(State state, State.Driver d) {
        State.Wallet w = state.walletOf(d);
        if (w == null) {
            w = new State.Wallet();
            w.phone = d.phone;
            w.frozen = w.cashing = w.insurance = "0.00";
            w.isFreeze = "0";
            w.freezeReason = w.aliUserId = w.driverSigningEnd = w.legworkSigningEnd = "";
            state.wallets.add(w);
            if (d.balance == null) d.balance = "0.00";
        }
        return w;
    }

    static Reply isopenthirdpay(ApiCall c) {
        return Reply.ok(Map.of("open_third_pay", c.state.paySettings.openThirdPay));
    }

    static Reply isRecharge(ApiCall c) {
        return Reply.ok(Map.of("is_driver_recharge", c.state.paySettings.isDriverRecharge));
    }

    static Reply isWeixnpayAlipay(ApiCall c) {
        return Reply.ok(Map.of("alipay", c.state.paySettings.alipay, "wexinpay", c.state.paySettings.wexinpay));
    }

    /** data "1": withdrawals are paid to the driver's own Alipay account, which must be bound first. */
    static Reply getConfAliFundPay(ApiCall c) {
        c.driver();
        return Reply.ok(c.state.paySettings.aliFundPay);
    }

    /** form authCode (from Alipay's account authorisation) → the Alipay user id, bound to the wallet. */
    static Reply userIdByAli(ApiCall c) {
        State.Driver d = c.driver();
        String userId = c.state.alipayAuthCodes.get(c.param("authCode"));
        if (userId == null) return Reply.fail("支付宝授权失败，请重试");
        wallet(c.state, d).aliUserId = userId;
        return Reply.ok(Map.of("ali_user_id", userId));
    }

    /**
     * form amount, leave_status: moves the amount from available to cashing and records the withdrawal (a
     * Lakala trade when third-party payout is open), in review.
     */
    static Reply driverCash2AliSubmit(ApiCall c) {
        State.Driver d = c.driver();
        State.Wallet w = wallet(c.state, d);
        State.PaySettings settings = c.state.paySettings;
        if ("1".equals(w.isFreeze)) return Reply.fail("账户余额已冻结，暂不能提现");
        BigDecimal amount = amount(c.param("amount"));
        if (amount == null) return Reply.fail("请输入正确的提现金额");
        if (amount.compareTo(money(d.balance)) > 0) return Reply.fail("提现金额不能大于可提现余额");
        if ("1".equals(settings.aliFundPay) && w.aliUserId.isEmpty()) return Reply.fail("请先绑定支付宝账号");
        boolean lakala = "1".equals(settings.openThirdPay);
        if (lakala && !w.lakalaSigned) return Reply.fail("请先签署资金托管协议");

        d.balance = fmt(money(d.balance).subtract(amount));
        w.cashing = fmt(money(w.cashing).add(amount));
        String time = now(c.state);
        String code;
        if (lakala) {
            State.LakalaTrade trade = new State.LakalaTrade();
            trade.tradeNo = code = "LK" + today(c.state).format(CODE) + seq(c.state.lakalaTrades.size());
            trade.phone = d.phone;
            trade.amount = fmt(amount);
            trade.status = "0";
            trade.time = time;
            c.state.lakalaTrades.add(trade);
        } else {
            State.Withdrawal cash = new State.Withdrawal();
            cash.driverCashCode = code = "C" + today(c.state).format(CODE) + seq(c.state.withdrawals.size());
            cash.phone = d.phone;
            cash.amount = fmt(amount);
            cash.status = "0";
            cash.remarks = "";
            cash.time = time;
            c.state.withdrawals.add(cash);
        }
        bill(c.state, d, amount.negate(), "提现", time);
        return Reply.ok(Map.of("driver_cash_code", code));
    }

    /** data.data: res_code 000000 when the Lakala escrow agreement is signed, else 400002 with the signing page. */
    static Reply checkSignLacara(ApiCall c) {
        State.Driver d = c.driver();
        Map<String, Object> result = new LinkedHashMap<>();
        if (wallet(c.state, d).lakalaSigned) {
            result.put("res_code", "000000");
            result.put("fail_msg", "");
        } else {
            result.put("res_code", "400002");
            result.put("fail_msg", "提现前请先签署资金托管协议");
            result.put("biz_content", Map.of("sign_url", "https://h5.service.example/lakala/sign?driver_code=" + d.driverCode));
        }
        return Reply.ok(Map.of("data", result));
    }

    /** The driver's Lakala trades, newest first (JsonThirdDriverCashList.DataBean list). */
    static Reply lacaraRecordList(ApiCall c) {
        State.Driver d = c.driver();
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.LakalaTrade t : c.state.lakalaTrades) {
            if (!t.phone.equals(d.phone)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("trade_no", t.tradeNo);
            m.put("driver_code", d.driverCode);
            m.put("amount", t.amount);
            m.put("trade_status", Endpoints.choice(t.status, tradeStatus(t.status)));
            m.put("time", time(t.time));
            out.add(0, m);
        }
        return Reply.ok(out);
    }

    /** form trade_no → data.data.trade_status of the driver's own trade. */
    static Reply getTradeInfoLacara(ApiCall c) {
        State.Driver d = c.driver();
        for (State.LakalaTrade t : c.state.lakalaTrades) {
            if (t.tradeNo.equals(c.param("trade_no")) && t.phone.equals(d.phone)) {
                return Reply.ok(Map.of("data", Map.of("trade_status", tradeStatus(t.status))));
            }
        }
        return Reply.fail("交易不存在");
    }

    /** form page, limit, status ("" all): the driver's withdrawals, newest first (JsonDriverCashList.DataBean). */
    static Reply driverCashLists(ApiCall c) {
        State.Driver d = c.driver();
        String status = c.param("status");
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.Withdrawal w : c.state.withdrawals) {
            if (!w.phone.equals(d.phone) || (!status.isEmpty() && !status.equals(w.status))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("driver_cash_code", w.driverCashCode);
            m.put("driver_code", d.driverCode);
            m.put("amount", w.amount);
            m.put("status", Endpoints.choice(w.status, reviewStatus(w.status)));
            m.put("remarks", w.remarks);
            m.put("time", time(w.time));
            all.add(0, m);
        }
        return Reply.ok(page(c, all, Map.of()));
    }

    /** form page, limit, date_ym (yyyy-MM): the month's bill lines, newest first, and its totals (JsonWalletBill.DataBean). */
    static Reply driverRecordLists(ApiCall c) {
        State.Driver d = c.driver();
        String month = c.param("date_ym");
        List<State.BillLine> lines = new ArrayList<>();
        for (State.BillLine line : c.state.billLines) {
            if (line.phone.equals(d.phone) && line.time.startsWith(month + "-")) lines.add(line);
        }
        lines.sort((a, b) -> b.time.compareTo(a.time));
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenditure = BigDecimal.ZERO;
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.BillLine line : lines) {
            BigDecimal amount = money(line.amount);
            if (amount.signum() > 0) income = income.add(amount);
            else expenditure = expenditure.add(amount.negate());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", line.amount);
            m.put("description", line.description);
            m.put("time", time(line.time));
            all.add(m);
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("income", income.setScale(2, RoundingMode.HALF_UP));
        totals.put("expenditure", expenditure.setScale(2, RoundingMode.HALF_UP));
        return Reply.ok(page(c, all, totals));
    }

    /** data.is_true "1" when the service fee can be paid from the available balance. */
    static Reply editBalanceInsuranceSubmit(ApiCall c) {
        State.Driver d = c.driver();
        return Reply.ok(Map.of("is_true", money(d.balance).signum() > 0 ? "1" : "0"));
    }

    /** form amount, pay_channel: recharge of the service-fee (insurance) balance. */
    static Reply rechargeInsurance(ApiCall c) {
        State.Driver d = c.driver();
        BigDecimal amount = amount(c.param("amount"));
        if (amount == null) return Reply.fail("请输入正确的充值金额");
        return pay(c, d, "recharge_insurance", amount, 0, 0, "服务费充值");
    }

    // ---------- bank cards ----------

    /** The driver's bank cards with their review status (JsonBankList.DataBean list). */
    static Reply bankCardLists(ApiCall c) {
        State.Driver d = c.driver();
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.BankCard card : c.state.bankCards) {
            if (!card.phone.equals(d.phone)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("driver_bank_card_code", card.driverBankCardCode);
            m.put("driver_code", d.driverCode);
            m.put("bank_card_name", card.bankCardName);
            m.put("bank_card_code", card.bank);
            m.put("bank_card_no", card.bankCardNo);
            m.put("address", card.address);
            m.put("bank_pic", LOGO_URL + card.bank);
            m.put("status", Endpoints.choice(card.status, reviewStatus(card.status)));
            m.put("remarks", card.remarks);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** form bank_card_name, bank_card_no, address: a new card of a known bank, in review. */
    static Reply addBankCardSubmit(ApiCall c) {
        State.Driver d = c.driver();
        String name = c.param("bank_card_name").trim(), no = c.param("bank_card_no").trim(), address = c.param("address").trim();
        if (name.isEmpty() || no.isEmpty() || address.isEmpty()) return Reply.fail("请填写完整的银行卡信息");
        State.CardBin bin = cardBin(c.state, no);
        if (bin == null) return Reply.fail("无法识别该银行卡，请核对卡号");
        for (State.BankCard card : c.state.bankCards) {
            if (card.phone.equals(d.phone) && card.bankCardNo.equals(no)) return Reply.fail("该银行卡已绑定");
        }
        State.BankCard card = new State.BankCard();
        card.driverBankCardCode = "B" + today(c.state).format(CODE) + seq(c.state.bankCards.size());
        card.phone = d.phone;
        card.bankCardName = name;
        card.bankCardNo = no;
        card.address = address;
        card.bank = bin.bank;
        card.status = "0";
        card.remarks = "";
        c.state.bankCards.add(card);
        return Reply.ok(Map.of("driver_bank_card_code", card.driverBankCardCode));
    }

    /** form driver_bank_card_code, bank_card_name, bank_card_no, address: a rejected card corrected, in review again. */
    static Reply editBankCardSubmit(ApiCall c) {
        State.Driver d = c.driver();
        State.BankCard card = null;
        for (State.BankCard each : c.state.bankCards) {
            if (each.driverBankCardCode.equals(c.param("driver_bank_card_code")) && each.phone.equals(d.phone)) card = each;
        }
        if (card == null) return Reply.fail("银行卡不存在");
        if (!"2".equals(card.status)) return Reply.fail("只有驳回的银行卡可以修改");
        String name = c.param("bank_card_name").trim(), no = c.param("bank_card_no").trim(), address = c.param("address").trim();
        if (name.isEmpty() || no.isEmpty() || address.isEmpty()) return Reply.fail("请填写完整的银行卡信息");
        State.CardBin bin = cardBin(c.state, no);
        if (bin == null) return Reply.fail("无法识别该银行卡，请核对卡号");
        card.bankCardName = name;
        card.bankCardNo = no;
        card.address = address;
        card.bank = bin.bank;
        card.status = "0";
        card.remarks = "";
        return Reply.ok(Collections.emptyMap());
    }

    /** The Alipay card-BIN service: query cardNo → its bank, in that service's own shape. */
    static Reply validateAndCacheCardInfo(ApiCall c) {
        String no = c.raw.getRequestUrl().queryParameter("cardNo");
        State.CardBin bin = no == null ? null : cardBin(c.state, no);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", no);
        body.put("stat", "ok");
        if (bin == null) {
            body.put("validated", false);
            body.put("messages", List.of(Map.of("errorCodes", "CARD_BIN_NOT_MATCH", "name", "cardNo")));
        } else {
            body.put("validated", true);
            body.put("bank", bin.bank);
            // cardType is always "DC" (debit) in this stub, whereas Alipay's card-BIN service
            // answers "CC" for a credit card.
            body.put("cardType", "DC");
            body.put("messages", List.of());
        }
        return Reply.raw(body);
    }

    /** The known bank of a 15–19 digit card number, by its first digits; null otherwise. */
    static State.CardBin cardBin(State state, String cardNo) {
        if (!cardNo.matches("\\d{15,19}")) return null;
        for (State.CardBin bin : state.cardBins) if (cardNo.startsWith(bin.prefix)) return bin;
        return null;
    }

    // ---------- service plans ----------

    /** data.is_true 1: the plans may be paid from the wallet. */
    static Reply blanceSigningSub(ApiCall c) {
        c.driver();
        return Reply.ok(Map.of("is_true", c.state.paySettings.balanceSigning));
    }

    /** The day packages of the driver plan (JsonSignList.DataBean). */
    static Reply signingPreferentialLists(ApiCall c) {
        c.driver();
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Plan plan : c.state.driverPlans) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("driver_signing_preferential_code", plan.code);
            m.put("full_day", String.valueOf(plan.fullDay));
            m.put("price", plan.price);
            m.put("preferential_price", plan.price);
            m.put("final_preferential_price", plan.finalPrice);
            m.put("insurance_money", plan.insuranceMoney);
            out.add(m);
        }
        return Reply.ok(Map.of("count", out.size(), "result", out));
    }

    /** form day_num → price and insurance of a driver plan of that many days. */
    static Reply driverSigningPrice(ApiCall c) {
        c.driver();
        Integer days = days(c.param("day_num"));
        if (days == null) return Reply.fail("请输入正确的签约天数");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("final_preferential_price", fmt(planPrice(c.state, "driver_signing", days, false)));
        data.put("insurance_money", fmt(planInsurance(c.state, days)));
        return Reply.ok(data);
    }

    /** form day_num → price of an errand-rider plan of that many days. */
    static Reply legworkSigningPrice(ApiCall c) {
        c.driver();
        Integer days = days(c.param("day_num"));
        if (days == null) return Reply.fail("请输入正确的签约天数");
        return Reply.ok(Map.of("total_price", fmt(planPrice(c.state, "legwork_signing", days, false))));
    }

    /** form day_num (by days) or type (by month), pay_channel: buys a plan. */
    static Reply signingSubmit(ApiCall c, String purpose, boolean monthly) {
        State.Driver d = c.driver();
        Integer days = monthly ? Integer.valueOf(0) : days(c.param("day_num"));
        if (days == null) return Reply.fail("请输入正确的签约天数");
        if (monthly && !"1".equals(c.param("type"))) return Reply.fail("签约类型有误");
        if ("wallet_mode".equals(c.param("pay_channel")) && c.state.paySettings.balanceSigning != 1) {
            return Reply.fail("暂不支持余额签约");
        }
        String what = ("driver_signing".equals(purpose) ? "签约司机" : "签约骑手") + (monthly ? "1个月" : days + "天");
        return pay(c, d, purpose, planPrice(c.state, purpose, days, monthly), days, monthly ? 1 : 0, what);
    }

    static BigDecimal planPrice(State state, String purpose, int days, boolean monthly) {
        State.PlanPrices prices = state.planPrices;
        boolean driver = "driver_signing".equals(purpose);
        if (monthly) return money(driver ? prices.driverMonth : prices.legworkMonth);
        if (driver) {
            for (State.Plan plan : state.driverPlans) if (plan.fullDay == days) return money(plan.finalPrice);
        }
        return money(driver ? prices.driverDay : prices.legworkDay).multiply(BigDecimal.valueOf(days));
    }

    static BigDecimal planInsurance(State state, int days) {
        for (State.Plan plan : state.driverPlans) if (plan.fullDay == days) return money(plan.insuranceMoney);
        return money(state.planPrices.insuranceDay).multiply(BigDecimal.valueOf(days));
    }

    // ---------- paying ----------

    /**
     * Pays by form pay_channel: wallet_mode takes the amount from the available balance and takes effect at
     * once; alipay_mode and wexinpay_mode create an unpaid order and answer what the app hands to Alipay
     * (an order string) or WeChat (the signed request fields).
     */
    static Reply pay(ApiCall c, State.Driver d, String purpose, BigDecimal amount, int days, int months, String what) {
        String channel = c.param("pay_channel");
        State.PaySettings settings = c.state.paySettings;
        State.PayOrder order = new State.PayOrder();
        order.outTradeNo = "P" + today(c.state).format(CODE) + seq(c.state.payOrders.size());
        order.phone = d.phone;
        order.purpose = purpose;
        order.channel = channel;
        order.amount = fmt(amount);
        order.days = days;
        order.months = months;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay_mode", channel);
        switch (channel) {
            case "wallet_mode":
                if (amount.compareTo(money(d.balance)) > 0) return Reply.fail("账户余额不足");
                d.balance = fmt(money(d.balance).subtract(amount));
                bill(c.state, d, amount.negate(), what, now(c.state));
                order.paid = true;
                settle(c.state, d, order);
                break;
            case "alipay_mode":
                if (!settings.alipay) return Reply.fail("当前城市暂未开通支付宝支付");
                // This order string carries out_trade_no, total_amount and subject as plain
                // top-level fields and has no sign or sign_type, whereas the string Alipay's app
                // payment takes keeps the trade fields inside biz_content and is signed.
                data.put("parameter", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + order.outTradeNo + "&total_amount=" + order.amount + "&subject=" + what);
                break;
            case "wexinpay_mode":
                if (!settings.wexinpay) return Reply.fail("当前城市暂未开通微信支付");
                Map<String, Object> req = new LinkedHashMap<>();
                req.put("appid", "YOUR_WECHAT_APP_ID");
                req.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
                req.put("prepayid", "wx" + order.outTradeNo);
                req.put("package", "Sign=WXPay");
                req.put("noncestr", order.outTradeNo);
                req.put("timestamp", String.valueOf(c.state.clock.instant().getEpochSecond()));
                // paySign stays empty in this stub, whereas WeChat's app payment needs a signature
                // over these fields and refuses a request without a valid one.
                req.put("paySign", "");
                data.put("parameter", req);
                break;
            default:
                return Reply.fail("支付方式有误");
        }
        c.state.payOrders.add(order);
        return Reply.ok(data);
    }

    /** What a paid order pays for: the service-fee balance grows, or the plan's end moves on. */
    static void settle(State state, State.Driver d, State.PayOrder order) {
        State.Wallet w = wallet(state, d);
        switch (order.purpose) {
            case "recharge_insurance":
                w.insurance = fmt(money(w.insurance).add(money(order.amount)));
                break;
            case "driver_signing":
                w.driverSigningEnd = extend(state, w.driverSigningEnd, order);
                break;
            case "legwork_signing":
                w.legworkSigningEnd = extend(state, w.legworkSigningEnd, order);
                break;
            default:
                throw new IllegalStateException("unknown purpose " + order.purpose);
        }
    }

    /** A plan's new end: its days or months added to the old end, or to today when it has run out. */
    static String extend(State state, String end, State.PayOrder order) {
        LocalDate from = today(state);
        if (!end.isEmpty() && LocalDate.parse(end, DAY).isAfter(from)) from = LocalDate.parse(end, DAY);
        return from.plusDays(order.days).plusMonths(order.months).format(DAY);
    }

    // ---------- helpers ----------

    static void bill(State state, State.Driver d, BigDecimal amount, String description, String time) {
        State.BillLine line = new State.BillLine();
        line.phone = d.phone;
        line.amount = fmt(amount);
        line.description = description;
        line.time = time;
        state.billLines.add(line);
    }

    /** {count, result: the page asked for (page from 1, limit rows)} plus extra fields. */
    static Map<String, Object> page(ApiCall c, List<Map<String, Object>> all, Map<String, Object> extra) {
        int page = Math.max(1, Integer.parseInt(c.param("page").isEmpty() ? "1" : c.param("page")));
        int limit = Math.max(1, Integer.parseInt(c.param("limit").isEmpty() ? "10" : c.param("limit")));
        int from = Math.min(all.size(), (page - 1) * limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.putAll(extra);
        data.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        return data;
    }

    static String reviewStatus(String status) {
        return "1".equals(status) ? "通过" : "2".equals(status) ? "驳回" : "待审";
    }

    static String tradeStatus(String status) {
        return "1".equals(status) ? "提现成功" : "2".equals(status) ? "提现失败" : "处理中";
    }

    /** {stamp, YmdHis, Ymd, mdHi} of "yyyy-MM-dd HH:mm:ss" */
    static Map<String, Object> time(String text) {
        LocalDateTime t = LocalDateTime.parse(text, TIME);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stamp", String.valueOf(t.toEpochSecond(java.time.ZoneOffset.UTC)));
        m.put("YmdHis", text);
        m.put("Ymd", t.format(DAY));
        m.put("mdHi", t.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        return m;
    }

    static LocalDate today(State state) {
        return LocalDate.now(state.clock);
    }

    static String now(State state) {
        return LocalDateTime.now(state.clock).format(TIME);
    }

    static String seq(int size) {
        return String.format("%03d", size + 1);
    }

    static BigDecimal money(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static String fmt(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount in yuan with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 && value.scale() <= 2 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A number of days from 1 to 365, or null. */
    static Integer days(String text) {
        try {
            int days = Integer.parseInt(text.trim());
            return days >= 1 && days <= 365 ? days : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
