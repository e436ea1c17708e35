/*
 * Wraps a page of evaluation records: a code, a message, an int count and a list of entries. Each
 * entry holds order and party codes, a star point as text, a time and label pairs. count is a
 * separate int that no code ties to the list. For example, it may read 40 while data holds 10
 * entries.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonEvaluateInfo {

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
        public String driver_code;
        public String consumer_code;
        /**
         * Is a string, so comparing or averaging ratings needs a parse first.
         */
        public String star_point;
        public TimeBean time;
        public String remarks;
        public String is_del;
        public List<SynchronizationBean> synchronization;

        public String getStarPoint() {
            return star_point;
        }

        public TimeBean getTime() {
            return time;
        }

        /**
         * Only Ymd has a getter.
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

        public static class SynchronizationBean {
            public String label_code;
            public String label;
        }
    }


}
