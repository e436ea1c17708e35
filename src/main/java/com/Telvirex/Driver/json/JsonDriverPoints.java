/*
 * Wraps a response holding one driver's score and account data: point and coupon values, per-star
 * counts, label tallies, signing status and end times. Most values are strings even when they look
 * numeric. The star counts and label numbers are ints, so they read 0 when never set. Getters only
 * return fields and never parse or validate.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverPoints {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public StarSynchronizationBean star_synchronization;
        public String driver_code;
        public LabelBean label;
        /**
         * star_point and the other point, coupon, balance and insurance fields are strings.
         * Numeric use needs a parse, which fails on null or empty text.
         */
        public String star_point;
        public String monitor_point;
        public String flowers_point;
        public String priority_coupon;
        public String transfer_coupon;
        public String activity_point;
        public String insurance;
        public String is_del;
        public String signing_type;
        public SigningStatusBean signing_status;
        public SigningEndTimeBean signing_end_time;
        public LegworkSigningEndTimeBean legwork_signing_end_time;
        public String balance;
        public String driver_insurance;
        public String driver_insurance_alarm;
        public String driver_insurance_alarm_yellow;
        public String driver_insurance_alarm_red;
        public String promote_count;
        public String flowers_point_change;
        public DanBean dan;
        public String next_dan;

        public String getStarPoint() {
            return star_point;
        }

        public LabelBean getLabel() {
            return label;
        }

        public StarSynchronizationBean getStarSynchronization() {
            return star_synchronization;
        }

        public String getMonitorPoint() {
            return monitor_point;
        }

        public String getFlowersPoint() {
            return flowers_point;
        }

        public String getPriorityCoupon() {
            return priority_coupon;
        }

        public String getActivityPoint() {
            return activity_point;
        }

        public String getSigningType() {
            return signing_type;
        }

        public SigningStatusBean getSigningStatus() {
            return signing_status;
        }

        public SigningEndTimeBean getSigningEndTime() {
            return signing_end_time;
        }

        public String getDriverInsurance() {
            return driver_insurance;
        }

        public String getDriverInsuranceAlarmYellow() {
            return driver_insurance_alarm_yellow;
        }

        public String getDriverInsuranceAlarm() {
            return driver_insurance_alarm;
        }

        public LegworkSigningEndTimeBean getLegworkSigningEndTime(){
            return legwork_signing_end_time;
        }

        /**
         * Holds one int count for each suffix 1 to 5, with each getter returning the field of the
         * matching suffix. A total is the sum of the five: for counts 2, 0, 1, 3 and 4 it is 10. A
         * field never set reads 0.
         */
        public static class StarSynchronizationBean {
            public int star_num_5;
            public int star_num_4;
            public int star_num_3;
            public int star_num_2;
            public int star_num_1;

            public int getStarNum1() {
                return star_num_1;
            }

            public int getStarNum2() {
                return star_num_2;
            }

            public int getStarNum3() {
                return star_num_3;
            }

            public int getStarNum4() {
                return star_num_4;
            }

            public int getStarNum5() {
                return star_num_5;
            }
        }

        /**
         * synchronization is the list of label tallies. Each entry exposes only its label through
         * a getter, so label_code and number are read from the fields.
         */
        public static class LabelBean {
            public String id;
            public String is_del;
            public String driver_code;
            public List<SynchronizationBean> synchronization;

            public List<SynchronizationBean> getSynchronization() {
                return synchronization;
            }

            public static class SynchronizationBean {
                public String label_code;
                public String label;
                /**
                 * Is an int, so it reads 0 when not set rather than null.
                 */
                public int number;

                public String getLabel() {
                    return label;
                }
            }
        }

        /**
         * val is a String while entry vals are ints, so matching them needs a parse of val.
         */
        public static class SigningStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public static class SelectArrayBean {
                public int val;
                public String alias;
            }
        }

        /**
         * Exposes Ymd and YmdHis through getters.
         */
        public static class SigningEndTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getYmd() {
                return Ymd;
            }

            public String getYmdHis() {
                return YmdHis;
            }
        }

        /**
         * Has the same shape as SigningEndTimeBean but exposes only Ymd.
         */
        public static class LegworkSigningEndTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getYmd() {
                return Ymd;
            }
        }


        /**
         * Has the same String-versus-int val mismatch as SigningStatusBean.
         */
        public static class DanBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public static class SelectArrayBeanX {
                public int val;
                public String alias;
            }
        }
    }
}
