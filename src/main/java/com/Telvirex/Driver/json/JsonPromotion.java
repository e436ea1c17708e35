/*
 * Holds a list of promotion records plus count, code and msg. Each record matches the single
 * record in the details response minus promote_count, and its synchronization block lacks
 * monitor_point and has no getters. The start and end times here expose getYmdHis rather than
 * getStamp.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonPromotion {


    /**
     * This count is stored apart from data, and nothing here ties it to the list's size.
     */
    public int count;
    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String award_count;
        public CityBean city;
        public String content;
        public String driver_promote_conf_code;
        public EndTimeBean end_time;
        public String id;
        public String is_del;
        public String num;
        public StartTimeBean start_time;
        public StatusBean status;
        public SynchronizationBean synchronization;
        public TimeBean time;
        public String title;

        /**
         * The only identifier with a getter; id is read through the field.
         */
        public String getDriverPromoteConfCode() {
            return driver_promote_conf_code;
        }

        public EndTimeBean getEndTime() {
            return end_time;
        }


        public StartTimeBean getStartTime() {
            return start_time;
        }


        public String getTitle() {
            return title;
        }

        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;
        }

        public static class CityBean {

            public String name;
            public String city_code;

        }

        public static class EndTimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;

            public String getYmdHis() {
                return YmdHis;
            }
        }

        public static class StartTimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;

            public String getYmdHis() {
                return YmdHis;
            }
        }

        /**
         * As elsewhere, the current val is a String while the option vals are ints.
         */
        public static class StatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public static class SelectArrayBean {

                public int val;
                public String alias;
            }
        }

        /**
         * Holds three amount/name point objects, reached only through the public fields since none
         * has a getter.
         */
        public static class SynchronizationBean {

            public ActivityPointBean activity_point;

            public PriorityPointBean priority_point;
            public PriorityCouponBean priority_coupon;


            public static class ActivityPointBean {

                public int amount;
                public String name;

            }

            public static class PriorityPointBean {

                public int amount;
                public String name;

            }

            public static class PriorityCouponBean {

                public int amount;
                public String name;

            }
        }
    }
}
