/*
 * Holds a code/msg reply with a top-level count and a list of cash trade entries. Each entry
 * carries trade numbers, driver and payee details, amount, times, city and a trade_status given as
 * val/alias with option pairs. Values are strings, read through the few getters or directly as
 * fields.
 */
package com.Telvirex.Driver.json;

import java.util.List;

@SuppressWarnings("unused")
public class JsonThirdDriverCashList {

    public int code;
    public String msg;
    /**
     * count sits beside the list rather than inside it and is not checked against data.size().
     */
    public int count;
    /**
     * List of entries; it stays null when the reply has none, so iterate only after a null check.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String trade_no;
        public String driver_code;
        public String phone;
        public String id_card;
        public TradeStatusBean trade_status;
        public String achievement;
        public String business_type;
        public String task_code;
        public String accept_name;
        public String accept_card;
        public String out_trade_no;
        public String trade_create_time;
        public String trade_payment_time;
        public String amount;
        public TimeBean time;
        public CityBean city;
        public String is_del;
        public String calculation_standard;
        public String fail_msg;
        public String task_remark;

        public String getTradeNo() {
            return trade_no;
        }

        public TradeStatusBean getTradeStatus() {
            return trade_status;
        }

        public String getAmount() {
            return amount;
        }

        public TimeBean getTime() {
            return time;
        }

        /**
         * getAlias returns the alias for the current val, while select_array holds the possible
         * val/alias pairs.
         */
        public static class TradeStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public String getAlias() {
                return alias;
            }

            public static class SelectArrayBean {
                public String val;
                public String alias;

            }
        }

        /**
         * Holds the same time in several string forms; only Ymd has a getter.
         */
        public static class TimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getYmd() {
                return Ymd;
            }
        }

        public static class CityBean {
            public String city_code;
            public String name;

        }
    }
}
