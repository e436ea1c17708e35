/*
 * Holds a reply with an int code, message, a count and a list of entries, each with order and
 * driver codes, a type bean and a time bean. Getters return stored values unchanged, and count is
 * not derived from the list.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderLog {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String order_code;
        public TypeBean type;
        public String driver_code;
        public String order_rob_code;
        public TimeBean time;
        public String is_del;
        public String billno;

        public String getBillno() {
            return billno;
        }

        public TimeBean getTime() {
            return time;
        }

        public TypeBean getType() {
            return type;
        }

        /**
         * Unlike the status beans in the other reply classes, its options hold val as a String,
         * matching the bean's own val.
         */
        public static class TypeBean {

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
         * Only YmdHis is exposed; the other three strings are read through fields.
         */
        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getYmdHis() {
                return YmdHis;
            }
        }
    }
}
