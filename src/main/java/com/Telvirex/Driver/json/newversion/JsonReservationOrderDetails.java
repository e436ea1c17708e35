/*
 * Wraps one order's details under an int code, a msg and a data object. Only data has a getter;
 * code and msg are read as fields. DataBean holds the order with its type, mode, booking time,
 * coordinates, consumer, status flags, eight time beans, city and payment beans. It also carries a
 * list of synchronization entries whose values are all Strings. The getters on DataBean and its
 * nested beans return fields unchanged, so absent values come back as null and callers must check
 * each level.
 */
package com.Telvirex.Driver.json.newversion;

import java.util.List;

public class JsonReservationOrderDetails {
    /**
     * This returns the same DataBean held here. A null data, for example when the source omitted
     * it, passes straight through to the caller.
     */
    public DataBean getData() {
        return data;
    }

    public int code;
    public String msg;
    public DataBean  data;


    public static class DataBean {

        public String id;
        public String order_code;
        public String billno;
        /**
         * OrderModeBean is a plain three-String bean, not the val/alias/select_array shape that
         * order_type and the flag beans use.
         */
        public OrderModeBean order_mode;
        public OrderTypeBean order_type;
        /**
         * This has the same four fields as the time beans but is its own class. Only this one
         * exposes getMdHi.
         */
        public ReservationOrderBean reservation_order;
        public StartCoordinateBean start_coordinate;
        public EndCoordinateBean end_coordinate;
        public String remarks;
        public String start_name;
        public String end_name;
        /**
         * The distance is a String, returned as-is by getOnWayDistance, so any arithmetic needs a
         * parse that fails on null or non-numeric text.
         */
        public String on_way_distance;
        public String driver_amount;
        public String driver_insurance;
        public String predict_amount;
        public String consumer_name;
        public String consumer_phone;
        public ConsumerVipBean consumer_vip;
        public StatusBean status;
        /**
         * Amount is an Object while predict_amount and driver_amount are Strings. Check the
         * runtime type of amount before reading it as a number.
         */
        public Object amount;
        public Object appraise_status;
        public Object system_remarks;
        /**
         * Here synchronization is a typed list of SynchronizationBean. In JsonInspectOrder the
         * same key is an Object, so the two records cannot share code for this field without a
         * type check.
         */
        public List<SynchronizationBean> synchronization;
        public VisitStatusBean visit_status;
        public OrderStatusBean order_status;
        /**
         * This and the Object fields subId, telX and plate below accept any value a binder
         * produces. Check their type before casting.
         */
        public Object hw_time_stamp;
        public PortBean port;
        public PlatformBean platform;
        public IsConsumerDelBean is_consumer_del;
        public IsNewVisitBean is_new_visit;
        public IsInvoiceBean is_invoice;
        public Object subId;
        public Object price_amount;
        public Object is_priority_mode;
        public String is_del;
        public String order_source;
        public String order_tag;
        public String order_tag_num;
        public String is_triple;
        public Object telX;
        public Object plate;
        public ScanOrderBean scan_order;
        public OrderTimeBean order_time;
        public AssignTimeBean assign_time;
        public TakeTimeBean take_time;
        public GoWayTimeBean go_way_time;
        public ArriveTimeBean arrive_time;
        public StartTimeBean start_time;
        public EndTimeBean end_time;
        public PayTimeBean pay_time;
        public String driver_real_name;
        public String driver_code;
        public String driver_phone;
        public String admin_code;
        public String admin_name;
        public Object coupon_amount;
        public Object coupon_bear_price;
        public Object coupon_code;
        public String voucher_amount;
        public Object agent_money;
        public Object company_money;
        public CityBean city;
        public Object finish_amount;
        public PayModeBean pay_mode;
        public PayChannelBean pay_channel;
        public String consumer_code;

        public String getConsumerName() {
            return consumer_name;
        }

        public String getConsumerPhone() {
            return consumer_phone;
        }

        public ConsumerVipBean getConsumerVip() {
            return consumer_vip;
        }

        public String getEndName() {
            return end_name;
        }

        public String getOnWayDistance() {
            return on_way_distance;
        }

        /**
         * This returns the whole bean. Callers usually read getAlias for display or the public val
         * for logic, and either may be null.
         */
        public OrderTypeBean getOrderType() {
            return order_type;
        }

        public String getRemarks() {
            return remarks;
        }

        public ReservationOrderBean getReservationOrder() {
            return reservation_order;
        }

        public String getStartName() {
            return start_name;
        }

        public StatusBean getStatus() {
            return status;
        }

        public static class OrderTypeBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXXXX> select_array;

            public String getAlias() {
                return alias;
            }

            /**
             * The entries' val is an int while OrderTypeBean.val is a String, so matching the
             * current type to an entry needs a conversion.
             */
            public static class SelectArrayBeanXXXXXXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class ReservationOrderBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;

            /**
             * This is the only accessor for the booking time. The stamp, Ymd and YmdHis fields are
             * read directly when needed.
             */
            public String getMdHi() {
                return mdHi;
            }
        }

        public static class ScanOrderBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class IsInvoiceBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class IsConsumerDelBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class IsNewVisitBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class OrderStatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class VisitStatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXX> select_array;

            public static class SelectArrayBeanXXXXXX {

                public String alias;
                public int val;
            }
        }

        public static class ConsumerVipBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public String getAlias() {
                return alias;
            }

            public static class SelectArrayBeanX {

                public String alias;
                public int val;
            }
        }

        /**
         * getVal and getAlias return Strings, but the select_array entries hold int vals.
         * Comparing the status against an entry requires parsing val, which fails on null.
         */
        public static class StatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public String getAlias() {
                return alias;
            }

            public String getVal() {
                return val;
            }

            public static class SelectArrayBean {

                public String alias;
                public int val;
            }
        }

        /**
         * Every pricing value is a String, so computing a fare means parsing each one. An absent
         * key leaves its field null.
         */
        public static class SynchronizationBean {
            public String time_start;
            public String time_end;
            public String starting_price;
            public String starting_free_time;
            public String out_free_time_price;
            public String starting_free_kilometre;
            public String starting_free_waiting;
            public String out_free_kilometre_price;
            public String out_free_waiting_price;
            public String short_starting_price;
            public String short_starting_free_kilometre;
            public String short_starting_free_time;
            public String kilometer_time_mode;
            public String kilo_step;
            public String kilo_step_mode;
            public String short_distance_mode;
            public String limited_time_offer;
            public String two_way_charge;
            public String ultra_far_price;
            /**
             * The element type is unknown at compile time, so elements are read as Object and cast
             * after a type check.
             */
            public List<?> kilo;
        }

        public static class OrderModeBean {

            public String name;
            public String order_mode_code;
            public String partner_mode;
        }

        public static class OrderTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class TakeTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class AssignTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class GoWayTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class ArriveTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class StartTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class EndTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class PayTimeBean {

            public String stamp;
            public String Ymd;
            public String mdHi;
            public String YmdHis;
        }

        public static class CityBean {

            public String city_code;
            public String name;
        }

        /**
         * The payment mode and payment channel vals are Object here, but String in
         * JsonInspectOrder. Their select_array entries always carry String vals.
         */
        public static class PayModeBean {

            public Object val;
            public String alias;
            public List<SelectArrayBeanXXXX> select_array;

            public static class SelectArrayBeanXXXX {

                public String alias;
                public String val;
            }
        }

        public static class PayChannelBean {

            public Object val;
            public String alias;
            public List<SelectArrayBeanXXXXX> select_array;

            public static class SelectArrayBeanXXXXX {

                public String alias;
                public String val;
            }
        }

        public static class PortBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXX> select_array;

            public static class SelectArrayBeanXXX {

                public String alias;
                public String val;
            }
        }

        public static class PlatformBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXX> select_array;

            public static class SelectArrayBeanXX {

                public String alias;
                public String val;
            }
        }


        /**
         * These coordinate beans have no getters, unlike the inspect-package versions, so lat and
         * lng are read as public String fields.
         */
        public static class StartCoordinateBean {

            public String lng;
            public String lat;
        }

        public static class EndCoordinateBean {

            public String lng;
            public String lat;
        }
    }
}
