/*
 * Holds an integer count and one nested order record whose fields mirror the driver-link order
 * record, with three image holders in place of one. Every nested class is redeclared inside
 * OrderDetailsBean, so these types are distinct from same-named classes elsewhere and values
 * cannot be assigned across the two records without copying field by field. Only count, the order
 * record and its order code have getters; everything else is read through public fields. No values
 * are parsed or checked here.
 */
package com.Telvirex.Driver.json.run;

import java.util.List;

/**
 * No constructor is declared, so count starts at 0 and order_details at null until assigned.
 */
public class JsonRunRelinkInfo {

    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    public int count;
    public OrderDetailsBean order_details;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored record itself, or null if none was assigned; calling getLegworkOrderCode
     * on that null throws NullPointerException.
     */
    public OrderDetailsBean getOrderDetails() {
        return order_details;
    }

    /**
     * Field names and types match the driver-link record except for product_img1 to product_img3,
     * but this record has only one getter, so most reads go through public fields.
     */
    public static class OrderDetailsBean {

        /**
         * Fields typed Object accept any value, so readers must check the runtime type before
         * casting.
         */
        public Object admin_code;
        public String admin_name;
        /**
         * Amounts, fees and weight stay as strings, so any arithmetic needs a parse, which throws
         * on null or non-numeric text.
         */
        public String amount;
        public Object appraise_status;
        public ArriveTimeBean arrive_time;
        public AssignTimeBean assign_time;
        public String billno;
        public String bonus;
        public String category;
        public CityBean city;
        public String consumer_code;
        public ConsumerVipBean consumer_vip;
        public Object coupon_code;
        public String driver_code;
        public String driver_phone;
        public String driver_real_name;
        public EndCoordinateBean end_coordinate;
        public String end_name;
        public EndTimeBean end_time;
        /**
         * A primitive long, so it reads 0 when never assigned rather than null.
         */
        public long estimate_end_time_stamp;
        public String finish_amount;
        public GoWayTimeBean go_way_time;
        public String id;
        public String indemnify;
        public String is_del;
        public IsInvoiceBean is_invoice;
        public IsNewVisitBean is_new_visit;
        public Object is_priority_mode;
        public String kilometre_money;
        public LegworkModeBean legwork_mode;
        public String legwork_order_code;
        public LegworkOrderTypeBean legwork_order_type;
        public OrderStatusBean order_status;
        public OrderTimeBean order_time;
        public PayChannelBean pay_channel;
        public PayModeBean pay_mode;
        public PayTimeBean pay_time;
        public PlatformBean platform;
        public PortBean port;
        /**
         * Three separate image holder types with identical url and hash fields; they share no
         * common type, so code that handles all three has to address each one on its own.
         */
        public ProductImg1Bean product_img1;
        public ProductImg2Bean product_img2;
        public ProductImg3Bean product_img3;
        public Object pt_code;
        public String real_price;
        public Object receive_consumer_code;
        public String receive_consumer_name;
        public String receive_consumer_phone;
        public ReceiveConsumerSexBean receive_consumer_sex;
        public ReceiveTimeBean receive_time;
        public String remarks;
        public String safe_fee;
        public Object send_consumer_code;
        public String send_consumer_name;
        public String send_consumer_phone;
        public SendConsumerSexBean send_consumer_sex;
        public StartCoordinateBean start_coordinate;
        public String start_name;
        public StartTimeBean start_time;
        public String starting_price;
        public StatusBean status;
        public Object synchronization;
        public Object system_remarks;
        public TakeTimeBean take_time;
        public VisitStatusBean visit_status;
        public String weather_price;
        public String weight;
        public String weight_money;

        /**
         * Returns the order code exactly as stored, so the result is null when the field was never
         * assigned.
         */
        public String getLegworkOrderCode() {
            return legwork_order_code;
        }

        public static class ProductImg3Bean {

            public String url;
            public String hash;

        }

        public static class ProductImg2Bean {

            public String url;
            public String hash;

        }

        public static class ProductImg1Bean {

            public String url;
            public String hash;

        }

        /**
         * val is a String while option vals are ints, so matching the current value to an option
         * needs a conversion first.
         */
        public static class IsInvoiceBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXXXXXXX {

                public int val;
                public String alias;

            }
        }

        public static class IsNewVisitBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXXXXXX {

                public int val;
                public String alias;

            }
        }

        public static class OrderStatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXXXXX {

                public int val;
                public String alias;

            }
        }

        public static class VisitStatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXXXX {

                public int val;
                public String alias;

            }
        }

        /**
         * Both val fields are strings here, so the current value can be matched to an option with
         * equals.
         */
        public static class PayChannelBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXXX {

                public String val;
                public String alias;

            }
        }

        /**
         * Same string-to-string val pattern as PayChannelBean, so equals works directly between
         * val and option vals.
         */
        public static class PayModeBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXXX {

                public String val;
                public String alias;

            }
        }

        /**
         * Time holders in this record have no getters at all, so each of the four strings is read
         * through its field.
         */
        public static class EndTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class StartTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class ArriveTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class GoWayTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class TakeTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class AssignTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class PayTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        public static class OrderTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        /**
         * Unlike its counterpart in the driver-link record, this holder has no getYmdHis, so
         * YmdHis must be read as a field.
         */
        public static class ReceiveTimeBean {

            public String Ymd;
            public String stamp;
            public String mdHi;
            public String YmdHis;

        }

        /**
         * String val with string option vals, so the current value and options compare directly
         * with equals.
         */
        public static class PortBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXXX> select_array;


            public static class SelectArrayBeanXXXXXX {

                public String val;
                public String alias;

            }
        }

        public static class PlatformBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXXXX> select_array;


            public static class SelectArrayBeanXXXXX {

                public String val;
                public String alias;

            }
        }

        /**
         * Coordinates here have no getters, unlike the driver-link versions, and lat and lng still
         * need parsing for numeric use.
         */
        public static class EndCoordinateBean {

            public String lat;
            public String lng;

        }

        public static class StartCoordinateBean {

            public String lat;
            public String lng;

        }

        /**
         * val is Object while option vals are ints, so check val's runtime type before comparing
         * it with an option.
         */
        public static class ConsumerVipBean {

            public Object val;
            public String alias;
            public List<SelectArrayBeanXXXX> select_array;


            public static class SelectArrayBeanXXXX {

                public int val;
                public String alias;

            }
        }

        /**
         * The sex holders in this record lack getAlias, so the label is read from the alias field.
         */
        public static class SendConsumerSexBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXXX> select_array;


            public static class SelectArrayBeanXXX {

                public int val;
                public String alias;

            }
        }

        public static class ReceiveConsumerSexBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXX> select_array;


            public static class SelectArrayBeanXX {

                public int val;
                public String alias;

            }
        }

        /**
         * String val against int option vals, so convert one side before matching the current
         * status to an option.
         */
        public static class StatusBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;


            public static class SelectArrayBeanX {

                public int val;
                public String alias;

            }
        }

        /**
         * Same String-versus-int val pattern as StatusBean, needing a conversion before comparing.
         */
        public static class LegworkOrderTypeBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;


            public static class SelectArrayBean {

                public int val;
                public String alias;

            }
        }

        /**
         * City code and name are plain strings read through their fields; no getters are declared.
         */
        public static class CityBean {

            public String city_code;
            public String name;

        }

        /**
         * Holds a mode code and name as strings; as a nested type here it is distinct from the
         * driver-link LegworkModeBean.
         */
        public static class LegworkModeBean {

            public String legwork_mode_code;
            public String name;

        }
    }
}
