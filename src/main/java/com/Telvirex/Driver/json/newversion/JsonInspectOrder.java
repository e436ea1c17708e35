/*
 * Wraps a paged list of inspection orders under an int code, a msg and a data object. The data
 * object holds a count and a list of ResultBean records. Each ResultBean mirrors one order, with
 * names, coordinates, eight time beans, money fields, people, flags and coded values. The coded
 * values use val/alias/select_array beans. All members are public fields with no methods, so
 * callers walk the tree directly and must null-check each level, from data to result, to each
 * element and to each nested bean.
 */
package com.Telvirex.Driver.json.newversion;

import java.util.List;

public class JsonInspectOrder {
    /**
     * A primitive int, so an unset code reads as 0. That is indistinguishable from a real 0 value.
     */
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean {
        /**
         * The count is held apart from result. Nothing here ties it to result.size(), so the two
         * may differ, for example a total across pages against the rows on one page.
         */
        public int count;
        /**
         * Null when the key is absent, so iterate only after a null check. An empty list is also
         * possible and simply yields no rows.
         */
        public List<ResultBean> result;
        public static class ResultBean {
            public String id;
            public String billno;
            public String start_name;
            /**
             * The end name and end coordinate are Object, unlike the typed start_name and
             * start_coordinate. Their runtime type depends on the binder, so check it before
             * casting.
             */
            public Object end_name;
            public StartCoordinateBean start_coordinate;
            public Object end_coordinate;
            public String order_count;
            public OrderTimeBean order_time;
            public AssignTimeBean assign_time;
            public StatusBean status;
            public TakeTimeBean take_time;
            public GoWayTimeBean go_way_time;
            public ArriveTimeBean arrive_time;
            public StartTimeBean start_time;
            public EndTimeBean end_time;
            public PayTimeBean pay_time;
            public CityBean city;
            public String inspection_line_code;
            public String inspection_line_name;
            public String inspection_order_code;
            public String amount;
            public String finish_amount;
            public String driver_amount;
            public String coupon_bear_price;
            public String driver_insurance;
            /**
             * The money fields from here to coupon_amount are Object, while amount, finish_amount
             * and driver_amount are Strings. Numeric handling must branch on the actual type.
             */
            public Object agent_money;
            public Object company_money;
            public Object coupon_code;
            public Object coupon_amount;
            public String driver_code;
            public String driver_phone;
            public String admin_code;
            public String admin_name;
            public String consumer_code;
            public String consumer_phone;
            public String consumer_name;
            public ConsumerVipBean consumer_vip;
            public PayModeBean pay_mode;
            public PayChannelBean pay_channel;
            public String order_source;
            public String order_tag;
            public String order_tag_num;
            public Object is_priority_mode;
            public String is_del;
            public String driver_real_name;
            public Object appraise_status;
            public String remarks;
            public Object system_remarks;
            public Object synchronization;
            /**
             * The refund values are Strings, like the other amounts, and need parsing before any
             * arithmetic.
             */
            public String refund_fee;
            public String refund_money;
            public IsInvoiceBean is_invoice;
            /**
             * These two time stamps are plain Objects, not the four-field time beans used
             * elsewhere in this record.
             */
            public Object back_car_time_stamp;
            public Object back_way_time_stamp;
            public VisitStatusBean visit_status;
            public OrderStatusBean order_status;
            public PortBean port;
            public PlatformBean platform;
            public IsConsumerDelBean is_consumer_del;
            public IsNewVisitBean is_new_visit;
            public String price_amount;
            public String voucher_amount;

            /**
             * The flag beans below each pair a String val and alias with a select_array of
             * int-valued entries. Matching the current val to an entry needs a conversion between
             * String and int.
             */
            public static class IsInvoiceBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXXXX> select_array;
                public static class SelectArrayBeanXXXXXXXXXX {
                    public int val;
                    public String alias;
                }
            }
            public static class IsConsumerDelBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXXX> select_array;
                public static class SelectArrayBeanXXXXXXXXX {
                    public int val;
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
            /**
             * The eight time beans share four String fields but are separate classes. A value
             * cannot be assigned from one time type to another.
             */
            public static class OrderTimeBean {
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
            public static class TakeTimeBean {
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
            public static class ConsumerVipBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanX> select_array;
                public static class SelectArrayBeanX {
                    public int val;
                    public String alias;
                }
            }
            /**
             * Here val is a String. The same-named bean in JsonReservationOrderDetails and in the
             * inspect package declares it as Object, so code moving between these types must
             * convert.
             */
            public static class PayModeBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXXXX> select_array;
                public static class SelectArrayBeanXXXX {
                    public String val;
                    public String alias;
                }
            }
            public static class PayChannelBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXX> select_array;
                public static class SelectArrayBeanXXXXX {
                    public String val;
                    public String alias;
                }
            }
            /**
             * This coordinate bean has no getters, so lat and lng are read as fields. Both are
             * Strings that need parsing.
             */
            public static class StartCoordinateBean {
                public String lng;
                public String lat;
            }
            public static class PortBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXXX> select_array;
                public static class SelectArrayBeanXXX {
                    public String val;
                    public String alias;
                }
            }
            public static class PlatformBean {
                public String val;
                public String alias;
                public List<SelectArrayBeanXX> select_array;
                public static class SelectArrayBeanXX {
                    public String val;
                    public String alias;
                }
            }
            /**
             * The entries hold int vals while the bean's own val is a String, the same mismatch as
             * in the flag beans above.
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
}
