/*
 * Holds a count together with one detailed order record. The record's nested classes cover city,
 * order type and mode, coordinates, many time points, status, payment, platform and port. Only the
 * count, the record, its order code and its order source have getters; everything else is read
 * through public fields. Several nested classes share names and shapes with those in
 * JsonDriverLink but are separate types. Values can't be moved between the two without copying
 * field by field.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverRelink {

    /**
     * Is an int, so it reads 0 when never set.
     */
    public int count;
    public OrderDetailsBean order_details;

    public int getCount() {
        return count;
    }

    public OrderDetailsBean getOrderDetails() {
        return order_details;
    }

    public static class OrderDetailsBean {
        public String id;
        public String driver_code;
        public String consumer_code;
        public String billno;
        public String order_code;
        public CityBean city;
        public OrderTypeBean order_type;
        public String order_source;
        public String end_name;
        public EndCoordinateBean end_coordinate;
        public TakeTimeBean take_time;
        public ArriveTimeBean arrive_time;
        public StatusBean status;
        /**
         * status and order_status are separate fields of separate types with the same shape, and
         * each must be read on its own.
         */
        public OrderStatusBean order_status;
        public String order_count;
        public String predict_amount;
        /**
         * synchronization, is_priority_mode, appraise_status, amount, system_remarks and
         * finish_amount are typed Object. Check the runtime type before casting.
         */
        public Object synchronization;
        public String remarks;
        public OrderTimeBean order_time;
        public Object is_priority_mode;
        public Object appraise_status;
        public ConsumerVipBean consumer_vip;
        public String consumer_name;
        public String consumer_phone;
        public Object amount;
        public String open_name;
        public String plate;
        public Object system_remarks;
        /**
         * is_del is a string, not a boolean, so a test on it compares text.
         */
        public String is_del;
        public PayModeBean pay_mode;
        public PayTimeBean pay_time;
        public EndTimeBean end_time;
        /**
         * order_tag_num is text, so numeric use needs a parse.
         */
        public String order_tag;
        public String order_tag_num;
        public PlatformBean platform;
        public String driver_real_name;
        public String driver_phone;
        public String admin_code;
        public String admin_name;
        public AssignTimeBean assign_time;
        public OrderModeBean order_mode;
        public PortBean port;
        public String start_name;
        public StartCoordinateBean start_coordinate;
        public GoWayTimeBean go_way_time;
        public StartTimeBean start_time;
        public Object finish_amount;

        public String getOrderCode() {
            return order_code;
        }

        public String getOrderSource() {
            return order_source;
        }

        public static class IsInvoiceBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXXX {
                public String val;
                public String alias;
            }
        }

        public static class IsNewVisitBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXX {
                public int val;
                public String alias;
            }
        }

        /**
         * val is a String while entry vals are ints, so matching them needs a parse of val.
         */
        public static class OrderStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXX {
                public int val;
                public String alias;
            }
        }

        public static class VisitStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXX {
                public int val;
                public String alias;
            }
        }

        public static class PayChannelBean {
            public Object val;
            public String alias;
            public List<SelectArrayBeanXXXXX> select_array;

            public static class SelectArrayBeanXXXXX {
                public String val;
                public String alias;
            }
        }

        /**
         * val is Object while entry vals are Strings, so equals matches only when val holds a
         * String.
         */
        public static class PayModeBean {
            public Object val;
            public String alias;
            public List<SelectArrayBeanXXXX> select_array;

            public static class SelectArrayBeanXXXX {
                public String val;
                public String alias;
            }
        }

        /**
         * This class and the classes that follow have no getters, so every read goes through
         * fields.
         */
        public static class CityBean {
            public String city_code;
            public String name;
        }

        /**
         * Unlike the JsonDriverLink version, it offers no getter for name or order_mode_code.
         */
        public static class OrderModeBean {
            public String name;
            public String order_mode_code;
            public String partner_mode;
        }

        public static class OrderTypeBean {
            public String val;
            public String alias;
        }

        public static class EndCoordinateBean {
            public String lat;
            public String lng;
        }

        public static class TakeTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        public static class ArriveTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        public static class OrderTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        /**
         * Unlike the JsonDriverLink version, it also carries a select_array whose entries have int
         * vals.
         */
        public static class ConsumerVipBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public static class SelectArrayBeanX {
                public int val;
                public String alias;
            }
        }

        public static class PayTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        public static class EndTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        /**
         * Both val and the entry vals are strings, so a current value can be matched to an entry
         * with a direct equals.
         */
        public static class PlatformBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXX> select_array;

            public static class SelectArrayBeanXX {
                public String val;
                public String alias;
            }
        }

        public static class AssignTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        /**
         * Has the same String-to-String shape as PlatformBean, so a plain equals matches entries.
         */
        public static class PortBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXX> select_array;

            public static class SelectArrayBeanXXX {
                public String val;
                public String alias;
            }
        }

        public static class StartCoordinateBean {
            public String lat;
            public String lng;
        }

        public static class GoWayTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        public static class StartTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        /**
         * Has the same String-versus-int val mismatch as OrderStatusBean.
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
    }
}
