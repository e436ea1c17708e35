/*
 * Holds one inspection order record as plain public fields, with a few getters for the consumer,
 * place-name, remarks and coordinate values. Scalars are mostly Strings, including counts and
 * money, so callers parse them themselves. Times, city, coordinates and coded values such as
 * status, platform, payment mode, payment channel and consumer VIP sit in nested static beans.
 * Nothing is computed or checked here, so a field or bean the source never set stays null, and a
 * getter then returns null.
 */
package com.Telvirex.Driver.json.inspect;

import java.util.List;

/**
 * Every field is public and unannotated. A reflection-based JSON binder would therefore match each
 * field by its exact name, so renaming a field changes the key it binds to.
 */
public class JsonInspectDriverLink {

    public String id;
    public String billno;
    public String remarks;
    public String start_name;
    public String end_name;
    /**
     * The start and end coordinates use two separate bean classes with the same shape. A
     * StartCoordinateBean cannot be assigned where an EndCoordinateBean is expected.
     */
    public StartCoordinateBean start_coordinate;
    public EndCoordinateBean end_coordinate;
    /**
     * The count is held as a String, like amount and the other money fields below. Arithmetic
     * needs an explicit parse, which fails on null or non-numeric text.
     */
    public String order_count;
    /**
     * Each of the eight time fields below has its own bean class. All eight carry the same four
     * String fields, but the classes are distinct types and cannot be swapped for each other.
     */
    public OrderTimeBean order_time;
    public AssignTimeBean assign_time;
    public TakeTimeBean take_time;
    public GoWayTimeBean go_way_time;
    public ArriveTimeBean arrive_time;
    public StartTimeBean start_time;
    public EndTimeBean end_time;
    public PayTimeBean pay_time;
    public CityBean city;
    public String inspection_line_code;
    public String inspection_order_code;
    public String amount;
    public String voucher_amount;
    public String finish_amount;
    public String coupon_amount;
    public String coupon_code;
    public String driver_amount;
    public String coupon_bear_price;
    public String driver_insurance;
    public String driver_code;
    public String driver_phone;
    public String driver_real_name;
    public String admin_code;
    public String admin_name;
    public String consumer_code;
    public String consumer_phone;
    public String consumer_name;
    public ConsumerVipBean consumer_vip;
    public PlatformBean platform;
    public StatusBean status;
    public PayModeBean pay_mode;
    public PayChannelBean pay_channel;
    public String order_source;
    public String order_tag;
    public String order_tag_num;
    /**
     * Declared as Object, so it takes whatever value a binder produces for this key. Readers must
     * check the runtime type before casting.
     */
    public Object is_priority_mode;
    public String is_del;

    /**
     * These getters return the field reference itself, with no null check or default. A returned
     * nested bean is the same object held here, so changing it changes this record.
     */
    public String getConsumerName() {
        return consumer_name;
    }

    public String getConsumerPhone() {
        return consumer_phone;
    }

    public ConsumerVipBean getConsumerVip() {
        return consumer_vip;
    }

    public EndCoordinateBean getEndCoordinate() {
        return end_coordinate;
    }

    public String getEndName() {
        return end_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public StartCoordinateBean getStartCoordinate() {
        return start_coordinate;
    }

    public String getStartName() {
        return start_name;
    }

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

    /**
     * This bean follows the val/alias/select_array pattern used below. The entries' val is an int
     * here and in StatusBean, but a String in PlatformBean, PayModeBean and PayChannelBean.
     * Compare against the outer String val with that difference in mind.
     */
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

    public static class PlatformBean {

        public String val;
        public String alias;
        public List<SelectArrayBeanXX> select_array;

        public static class SelectArrayBeanXX {

            public String alias;
            public String val;
        }
    }

    public static class StatusBean {

        public String val;
        public String alias;
        public List<SelectArrayBean> select_array;

        public static class SelectArrayBean {

            public String alias;
            public int val;
        }
    }

    /**
     * The payment mode and payment channel declare val as Object, while the other coded beans use
     * String. Inspect its runtime type before using it.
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

    /**
     * Latitude and longitude are Strings, so they must be parsed before any distance or map
     * arithmetic. A null or empty value makes a numeric parse throw.
     */
    public static class StartCoordinateBean {

        public String lng;
        public String lat;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class EndCoordinateBean {

        public String lng;
        public String lat;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
