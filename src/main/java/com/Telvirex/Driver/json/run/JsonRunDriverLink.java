/*
 * Holds one order record as a flat set of public fields, most of them strings, plus nested holder
 * classes for times, coordinates, places and enumerated values. Enumerated values share one shape:
 * a current val, its alias text and a select_array list of val/alias options. Time holders share
 * another shape of four string fields. Getters hand back the stored field or nested object itself,
 * so changes made through a returned object show up in this record. Nothing here parses, validates
 * or converts values; every amount, coordinate and time stays as text for callers to handle.
 */
package com.Telvirex.Driver.json.run;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every reference field null and
 * estimate_end_time_stamp at 0 until something assigns them.
 */
public class JsonRunDriverLink {

    public String legwork_order_code;
    public StatusBean status;
    public String driver_code;
    public String driver_real_name;
    public String driver_phone;
    /**
     * Fields typed Object, like this one, accept any value, so a reader must check the runtime
     * type before casting it.
     */
    public Object coupon_code;
    /**
     * A primitive long, so an unset value reads as 0 rather than null and callers cannot tell an
     * absent value from a real zero.
     */
    public long estimate_end_time_stamp;
    public VisitStatusBean visit_status;
    public String category;
    public IsNewVisitBean is_new_visit;
    public ProductImgBean product_img;
    /**
     * Prices, fees and weight are kept as strings, so any arithmetic needs a parse first; for
     * example Double.parseDouble throws on "abc" and on null.
     */
    public String weather_price;
    public String weight_money;
    public String starting_price;
    public String real_price;
    public String safe_fee;
    public String weight;
    public PayModeBean pay_mode;
    public PlatformBean platform;
    public String kilometre_money;
    public PayTimeBean pay_time;
    public String amount;
    public PayChannelBean pay_channel;
    public PortBean port;
    public String bonus;
    public Object synchronization;
    public String billno;
    public Object pt_code;
    public String admin_name;
    public String is_del;
    public StartTimeBean start_time;
    public EndTimeBean end_time;
    public Object is_priority_mode;
    public LegworkModeBean legwork_mode;
    public String start_name;
    public String end_name;
    public String id;
    public LegworkOrderTypeBean legwork_order_type;
    public OrderStatusBean order_status;
    public ReceiveTimeBean receive_time;
    public TakeTimeBean take_time;
    public String consumer_code;
    public ConsumerVipBean consumer_vip;
    public AssignTimeBean assign_time;
    public String finish_amount;
    public Object send_consumer_code;
    public Object receive_consumer_code;
    public ReceiveConsumerSexBean receive_consumer_sex;
    public SendConsumerSexBean send_consumer_sex;
    public StartCoordinateBean start_coordinate;
    public EndCoordinateBean end_coordinate;
    public Object appraise_status;
    public CityBean city;
    public OrderTimeBean order_time;
    public Object system_remarks;
    public String indemnify;
    public String remarks;
    public ArriveTimeBean arrive_time;
    public GoWayTimeBean go_way_time;
    public IsInvoiceBean is_invoice;
    public String receive_consumer_name;
    public String receive_consumer_phone;
    public Object admin_code;
    public String send_consumer_name;
    public String send_consumer_phone;

    /**
     * Each getter below returns its field unchanged, so it returns null whenever that field was
     * never assigned.
     */
    public String getBillno() {
        return billno;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored coordinate object itself, not a copy, so edits to its lat or lng change
     * this record too.
     */
    public EndCoordinateBean getEndCoordinate() {
        return end_coordinate;
    }

    public String getEndName() {
        return end_name;
    }

    /**
     * Returns 0 when the value was never assigned, because the field is a primitive.
     */
    public long getEstimateEndTimeStamp() {
        return estimate_end_time_stamp;
    }

    public String getFinishAmount() {
        return finish_amount;
    }

    public String getIndemnify() {
        return indemnify;
    }

    public String getKilometreMoney() {
        return kilometre_money;
    }

    public String getRealPrice() {
        return real_price;
    }

    public String getReceiveConsumerName() {
        return receive_consumer_name;
    }

    public String getReceiveConsumerPhone() {
        return receive_consumer_phone;
    }

    /**
     * The sex holders expose getAlias, so the label text can be read without touching val or the
     * option list.
     */
    public ReceiveConsumerSexBean getReceiveConsumerSex() {
        return receive_consumer_sex;
    }

    public ReceiveTimeBean getReceiveTime() {
        return receive_time;
    }

    public String getSafeFee() {
        return safe_fee;
    }

    public String getSendConsumerName() {
        return send_consumer_name;
    }

    public String getSendConsumerPhone() {
        return send_consumer_phone;
    }

    public SendConsumerSexBean getSendConsumerSex() {
        return send_consumer_sex;
    }

    public StartCoordinateBean getStartCoordinate() {
        return start_coordinate;
    }

    public String getStartName() {
        return start_name;
    }

    public String getStartingPrice() {
        return starting_price;
    }

    public String getWeatherPrice() {
        return weather_price;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightMoney() {
        return weight_money;
    }

    /**
     * val is a String while each option's val is an int, so matching the current value to one of
     * its options needs a String-to-int conversion before comparing.
     */
    public static class StatusBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanX> select_array;

        /**
         * Each suffixed option class is a separate type even where its fields match another, so
         * options cannot be moved between lists of different holders without copying.
         */
        public static class SelectArrayBeanX {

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

    public static class IsNewVisitBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXXXXXXXXXXX> select_array;

        public static class SelectArrayBeanXXXXXXXXXXX {

            public int val;
            public String alias;

        }
    }

    /**
     * A single image holder with url and hash strings; the relink record carries three separate
     * holders of this shape instead.
     */
    public static class ProductImgBean {

        public String url;
        public String hash;

    }

    /**
     * Unlike StatusBean, both val fields here are strings, so the current value can be matched to
     * an option with equals directly; PlatformBean, PayChannelBean and PortBean follow the same
     * pattern.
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
     * Time holders keep four string fields with no parsing; the same four-field shape repeats in
     * every time holder below, yet each is a distinct type and none can be assigned to another.
     */
    public static class PayTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    public static class PayChannelBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXXXXXXXX> select_array;

        public static class SelectArrayBeanXXXXXXXX {

            public String val;
            public String alias;

        }
    }

    public static class PortBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXXXXXX> select_array;

        public static class SelectArrayBeanXXXXXX {

            public String val;
            public String alias;

        }
    }

    public static class StartTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    public static class EndTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    public static class LegworkModeBean {

        public String legwork_mode_code;
        public String name;

    }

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
     * Only this time holder has a getter, and it returns YmdHis exactly as stored, possibly null.
     */
    public static class ReceiveTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

        public String getYmdHis() {
            return YmdHis;
        }
    }

    public static class TakeTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    /**
     * val is Object here, unlike the other enumerated holders, while option vals are ints, so
     * comparing them needs a type check on val first.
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

    public static class AssignTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    public static class ReceiveConsumerSexBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXX> select_array;

        /**
         * Returns the label text as stored; it can be null if alias was never assigned.
         */
        public String getAlias() {

            return alias;
        }

        public static class SelectArrayBeanXX {

            public int val;
            public String alias;

        }
    }

    public static class SendConsumerSexBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXXX> select_array;

        public String getAlias() {
            return alias;
        }

        public static class SelectArrayBeanXXX {

            public int val;
            public String alias;

        }
    }

    /**
     * lat and lng are strings, so numeric use needs parsing, and a null field makes that parse
     * throw.
     */
    public static class StartCoordinateBean {

        public String lat;
        public String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Same shape as StartCoordinateBean but a distinct type, so one cannot be assigned to a field
     * declared as the other.
     */
    public static class EndCoordinateBean {

        public String lat;
        public String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class GoWayTimeBean {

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

    public static class OrderTimeBean {

        public String Ymd;
        public String stamp;
        public String mdHi;
        public String YmdHis;

    }

    /**
     * Holds a city code and name as plain strings with no getters, so they are read through the
     * fields.
     */
    public static class CityBean {

        public String city_code;
        public String name;

    }

    /**
     * Another holder whose val is a String while option vals are ints, needing conversion before
     * matching.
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

    /**
     * Same pattern again: String val against int option vals, so compare only after converting one
     * side.
     */
    public static class OrderStatusBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXXXXXXXXXX> select_array;

        public static class SelectArrayBeanXXXXXXXXXX {

            public int val;
            public String alias;

        }
    }
}
