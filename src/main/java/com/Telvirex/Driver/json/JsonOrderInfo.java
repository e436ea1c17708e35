/*
 * Holds a reply with an int code, message and a data bean whose single field is an order_details
 * bean. OrderDetailsBean gathers identifiers, names, phones, start and end places, amounts and a
 * set of nested beans: four-string time beans, lat/lng coordinate beans, and val/alias beans each
 * with a select_array list. Getters exist only for a subset of fields; the rest are read through
 * public fields. Reaching the details takes getData().getOrder_details(), and either step returns
 * null when that part is unset.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderInfo {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Adds one level of nesting, so callers must check both data and order_details before reading
     * the detail fields.
     */
    public static class DataBean {

        public OrderDetailsBean order_details;

        public OrderDetailsBean getOrder_details() {
            return order_details;
        }

        public static class OrderDetailsBean {

            /**
             * Identifiers, names and amounts here are all strings, including amount,
             * predict_amount and finish_amount, so numeric use needs parsing.
             */
            public String id;
            public CityBean city;
            public String order_code;
            public String consumer_code;
            public String order_tag;
            public String order_tag_num;
            public String billno;
            public OrderModeBean order_mode;
            public OrderTimeBean order_time;
            public StartCoordinateBean start_coordinate;
            public EndCoordinateBean end_coordinate;
            public PayModeBean pay_mode;
            public PayTimeBean pay_time;
            public PayChannelBean pay_channel;
            public String start_name;
            public String end_name;
            public StatusBean status;
            public OrderStatusBean order_status;
            public StartTimeBean start_time;
            public EndTimeBean end_time;
            public String amount;
            public String remarks;
            public AssignTimeBean assign_time;
            public TakeTimeBean take_time;
            public ArriveTimeBean arrive_time;
            public GoWayTimeBean go_way_time;
            public String driver_code;
            public String driver_real_name;
            public String driver_phone;
            public String consumer_name;
            public String consumer_phone;
            public String admin_code;
            public String admin_name;
            public PlatformBean platform;
            public PortBean port;
            public String is_del;
            public String predict_amount;
            /**
             * system_remarks, synchronization and appraise_status are typed Object, so they accept
             * any value shape and a reader must check the runtime type before casting.
             */
            public Object system_remarks;
            public ReservationOrderBean reservation_order;
            public Object synchronization;
            public VisitStatusBean visit_status;
            public String finish_amount;
            public Object appraise_status;

            /**
             * Getters cover billno, consumer and driver names and phones, driver_code, start and
             * end names, order mode and time, pay mode, time and channel, remarks and reservation
             * time; fields such as amount, status and the coordinates have none.
             */
            public String getBillno() {
                return billno;
            }

            public String getConsumer_name() {
                return consumer_name;
            }

            public String getConsumer_phone() {
                return consumer_phone;
            }

            public String getDriver_code() {
                return driver_code;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public String getDriver_real_name() {
                return driver_real_name;
            }


            public String getEnd_name() {
                return end_name;
            }

            public OrderModeBean getOrder_mode() {
                return order_mode;
            }

            public OrderTimeBean getOrder_time() {
                return order_time;
            }

            public PayChannelBean getPay_channel() {
                return pay_channel;
            }

            public PayModeBean getPay_mode() {
                return pay_mode;
            }

            public PayTimeBean getPay_time() {
                return pay_time;
            }

            public String getRemarks() {
                return remarks;
            }

            public ReservationOrderBean getReservation_order() {
                return reservation_order;
            }

            public String getStart_name() {
                return start_name;
            }

            public static class CityBean {

                public String city_code;
                public String name;

            }

            /**
             * Besides name, holds order_mode_code and partner_mode, which are reachable only
             * through the fields.
             */
            public static class OrderModeBean {

                public String order_mode_code;
                public String name;
                public String partner_mode;

                public String getName() {
                    return name;
                }
            }

            /**
             * OrderTimeBean, PayTimeBean and ReservationOrderBean expose only YmdHis through a
             * getter; the other time beans in this class have no getters at all.
             */
            public static class OrderTimeBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;


                public String getYmdHis() {
                    return YmdHis;
                }
            }

            /**
             * Start and end coordinate beans hold the same lat and lng strings with no getters, so
             * code reads the fields directly.
             */
            public static class StartCoordinateBean {

                public String lat;
                public String lng;


            }

            public static class EndCoordinateBean {

                public String lat;
                public String lng;


            }

            /**
             * PayModeBean and PayChannelBean offer getAlias only; val and the select_array options
             * are read through fields.
             */
            public static class PayModeBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXX> select_array;


                /**
                 * Options here carry a string val, like those of PayChannelBean, PlatformBean and
                 * PortBean; the options of StatusBean, OrderStatusBean and VisitStatusBean use an
                 * int val instead.
                 */
                public static class SelectArrayBeanXXX {

                    public String alias;
                    public String val;


                }

                public String getAlias() {
                    return alias;
                }
            }

            public static class PayTimeBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;


                public String getYmdHis() {
                    return YmdHis;
                }
            }

            public static class PayChannelBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXX> select_array;

                public String getAlias() {
                    return alias;
                }

                public static class SelectArrayBeanXXXX {

                    public String alias;
                    public String val;

                }
            }

            /**
             * The bean's own val is a String while each option's val is an int, so comparing the
             * current value with an option needs a conversion; e.g. val "2" must be parsed before
             * it can match an option whose val is 2.
             */
            public static class StatusBean {

                public String val;
                public String alias;
                public List<SelectArrayBean> select_array;


                public static class SelectArrayBean {

                    public String alias;
                    public int val;

                }
            }

            public static class OrderStatusBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXX> select_array;


                /**
                 * The X-suffixed names are separate nested types that share the alias-plus-val
                 * form.
                 */
                public static class SelectArrayBeanXXXXXX {

                    public String alias;
                    public int val;

                }
            }

            /**
             * StartTimeBean and the five time beans after it share this four-string form with no
             * accessors; each such field of the order stays null until set.
             */
            public static class StartTimeBean {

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

            public static class AssignTimeBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;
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

            public static class GoWayTimeBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;
            }

            /**
             * PlatformBean and PortBean repeat the val, alias and string-valued select_array form
             * without accessors.
             */
            public static class PlatformBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanX> select_array;


                public static class SelectArrayBeanX {

                    public String alias;
                    public String val;

                }
            }

            public static class PortBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXX> select_array;

                public static class SelectArrayBeanXX {

                    public String alias;
                    public String val;

                }
            }

            /**
             * getReservation_order returns this time-shaped bean, and getYmdHis reads one of its
             * four strings.
             */
            public static class ReservationOrderBean {

                public String stamp;
                public String YmdHis;
                public String Ymd;
                public String mdHi;

                public String getYmdHis() {
                    return YmdHis;
                }
            }

            /**
             * Like StatusBean, its own val is a String but each option's val is an int.
             */
            public static class VisitStatusBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXX> select_array;


                public static class SelectArrayBeanXXXXX {

                    public String alias;
                    public int val;

                }
            }
        }
    }
}
