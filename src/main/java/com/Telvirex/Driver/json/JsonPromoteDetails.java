/*
 * Holds one promotion record under data. Text fields such as title, content and the counts are
 * Strings. There is a status wrapper with int options, time objects made of stamp, YmdHis, mdHi
 * and Ymd strings, and a synchronization block of four amount/name pairs. Getters return the
 * stored references, so a chain like getData().getSynchronization().getActivityPoint().getAmount()
 * throws a NullPointerException wherever an object along the way is absent.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonPromoteDetails {


    /**
     * As an int this reads 0 when the key is missing, the same as an explicit 0.
     */
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * award_count, num and promote_count are kept as Strings, so any comparison or sum needs a
         * parse first.
         */
        public String award_count;
        public CityBean city;
        public String content;
        public String driver_promote_conf_code;
        public EndTimeBean end_time;
        public String id;
        public String is_del;
        public String num;
        public String promote_count;
        public StartTimeBean start_time;
        public StatusBean status;
        public SynchronizationBean synchronization;
        public TimeBean time;
        public String title;

        public String getAwardCount() {
            return award_count;
        }

        public String getContent() {
            return content;
        }

        public EndTimeBean getEndTime() {
            return end_time;
        }

        public String getNum() {
            return num;
        }

        public String getPromoteCount() {
            return promote_count;
        }

        public StartTimeBean getStartTime() {
            return start_time;
        }

        public SynchronizationBean getSynchronization() {
            return synchronization;
        }

        public String getTitle() {
            return title;
        }

        /**
         * TimeBean, EndTimeBean and StartTimeBean share four String fields but are distinct types.
         * Only the start and end ones have a getter, and that getter is getStamp.
         */
        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;

        }

        /**
         * The current val is a String while each option's val is an int, so matching them needs a
         * conversion.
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

        public static class CityBean {

            public String name;
            public String city_code;

        }

        public static class EndTimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;

            public String getStamp() {
                return stamp;
            }
        }


        public static class StartTimeBean {

            public String stamp;
            public String YmdHis;
            public String mdHi;
            public String Ymd;

            public String getStamp() {
                return stamp;
            }
        }



        /**
         * Holds four point objects with the same layout: an int amount and a String name. A getter
         * returns null when its object was absent, while a present object without amount reads 0.
         */
        public static class SynchronizationBean {

            public ActivityPointBean activity_point;
            public MonitorPointBean monitor_point;
            public PriorityPointBean priority_point;
            public PriorityCouponBean priority_coupon;

            public ActivityPointBean getActivityPoint() {
                return activity_point;
            }

            public MonitorPointBean getMonitorPoint() {
                return monitor_point;
            }



            public PriorityCouponBean getPriorityCoupon() {
                return priority_coupon;
            }

            public PriorityPointBean getPriorityPoint() {
                return priority_point;
            }

            /**
             * This and the following three classes are identical in shape yet separate types, each
             * with getters for amount and name.
             */
            public static class ActivityPointBean {

                public int amount;
                public String name;

                public int getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }
            }

            public static class MonitorPointBean {

                public int amount;
                public String name;

                public int getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }
            }

            public static class PriorityPointBean {

                public int amount;
                public String name;

                public int getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }
            }

            public static class PriorityCouponBean {

                public int amount;
                public String name;

                public int getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }

            }
        }
    }
}
