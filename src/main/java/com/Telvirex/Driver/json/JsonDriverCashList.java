/*
 * Maps a driver cash record list. data wraps a count and a result list of records, each with bank
 * card and driver codes, an amount, a status, time and verify_time, remarks, an id and a cash
 * code. Unlike the notice and bonus lists, count sits inside data rather than beside it.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverCashList {

    public int code;
    public DataBean data;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int count;
        public List<ResultBean> result;

        public int getCount() {
            return count;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            public String driver_bank_card_code;
            public String driver_code;
            /**
             * amount is a String, so totals need parsing by the caller.
             */
            public String amount;
            public StatusBean status;
            public TimeBean time;
            public VerifyTimeBean verify_time;
            public String remarks;
            public String id;
            public String driver_cash_code;

            public String getAmount() {
                return amount;
            }

            public String getRemarks() {
                return remarks;
            }

            public StatusBean getStatus() {
                return status;
            }

            public TimeBean getTime() {
                return time;
            }

            /**
             * Status val is a String while the options hold an int val; only alias has a getter.
             */
            public static class StatusBean {

                public String val;
                public String alias;
                public List<SelectArrayBean> select_array;

                public String getAlias() {
                    return alias;
                }

                public static class SelectArrayBean {

                    public int val;
                    public String alias;

                }
            }

            /**
             * Only Ymd of time has a getter; verify_time has none and is read through its public
             * fields.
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

            public static class VerifyTimeBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;

            }
        }
    }
}
