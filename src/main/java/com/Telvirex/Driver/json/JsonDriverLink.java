/*
 * Holds one order record as plain public fields, with nested classes for its grouped parts: city,
 * order type and mode, start and end coordinates, several time points, status and payment choices.
 * Nothing is computed. Each getter returns its field as stored, so a value that was never set
 * comes back as null and callers must check it. Coordinates stay as text, so a caller that needs
 * numbers must parse them and handle empty or malformed input. Only some fields have getters, and
 * the rest are read directly.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverLink {

    /**
     * Every field is public and mutable, so any holder of this object can change it. The getters
     * add no copy and no check.
     */
    public ReservationOrderBean reservation_order;
    public CityBean city;
    public String end_name;
    public String consumer_code;
    public String open_name;
    public String consumer_phone;
    public String consumer_name;
    public String order_source;
    public OrderTypeBean order_type;
    public EndCoordinateBean end_coordinate;
    public String id;
    public String billno;
    /**
     * order_count and predict_amount are strings, not numbers. Arithmetic on them needs a parse,
     * which fails on null, empty or malformed text.
     */
    public String order_count;
    public String start_name;
    public TakeTimeBean take_time;
    /**
     * finish_amount, amount, synchronization, appraise_status and system_remarks are typed Object,
     * so they accept any kind of value. A reader must test the runtime type before casting.
     */
    public Object finish_amount;
    public ArriveTimeBean arrive_time;
    public OrderFromBean order_from;
    public StatusBean status;
    public String predict_amount;
    public Object synchronization;
    public String remarks;
    public OrderTimeBean order_time;
    public Object appraise_status;
    public ConsumerVipBean consumer_vip;
    public String order_code;
    public Object amount;
    public String plate;
    public String driver_code;
    public PayChannelBean pay_channel;
    public Object system_remarks;
    public EndTimeBean end_time;
    public OrderModeBean order_mode;
    public PayModeBean pay_mode;
    public PayTimeBean pay_time;
    public StartTimeBean start_time;
    public GoWayTimeBean go_way_time;
    public StartCoordinateBean start_coordinate;

    /**
     * 获取乘客电话
     *
     * @return
     */
    public String getConsumerPhone() {
        return consumer_phone;
    }

    /**
     * 获取乘客姓名
     *
     * @return
     */
    public String getConsumerName() {
        return consumer_name;
    }

    /**
     * 获取平台名称
     *
     * @return
     */
    public String getOpenName() {
        return open_name;
    }

    /**
     * 获取订单来源
     *
     * @return
     */
    public String getOrderSource() {
        return order_source;
    }

    /**
     * 获取订单类型
     *
     * @return
     */
    public OrderTypeBean getOrderType() {
        // Returns the nested object itself, not a copy, so a change made through it alters this
        // record.
        return order_type;
    }

    /**
     * 获取车牌号
     *
     * @return
     */
    public String getPlate() {
        return plate;
    }

    /**
     * 获取终点信息
     *
     * @return
     */
    public String getEndName() {
        return end_name;
    }

    /**
     * 获取终点坐标
     *
     * @return
     */
    public EndCoordinateBean getEndCoordinate() {
        return end_coordinate;
    }

    /**
     * 获取源点信息
     *
     * @return
     */
    public String getStartName() {
        return start_name;
    }

    /**
     * 获取起点坐标
     *
     * @return
     */
    public StartCoordinateBean getStartCoordinate() {
        return start_coordinate;
    }

    /**
     * 获取订单时间
     *
     * @return
     */
    public OrderTimeBean getOrderTime() {
        return order_time;
    }

    /**
     * 获取订单数量
     *
     * @return
     */
    public String getOrderCount() {
        return order_count;
    }

    /**
     * 获取订单模式
     *
     * @return
     */
    public OrderModeBean getOrderMode() {
        return order_mode;
    }

    /**
     * 获取预约时间
     *
     * @return
     */
    public ReservationOrderBean getReservationOrder() {
        return reservation_order;
    }

    /**
     * 获取订单备注
     *
     * @return
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 获取乘客VIP
     *
     * @return
     */
    public ConsumerVipBean getConsumerVip() {
        return consumer_vip;
    }

    /**
     * Has no getters, so city_code and name are read through the fields.
     */
    public static class CityBean {
        public String city_code;
        public String name;
    }


    /**
     * Getters cover name and order_mode_code only; partner_mode is read through its field.
     */
    public static class OrderModeBean {
        public String name;
        public String order_mode_code;
        public String partner_mode;

        public String getName() {
            return name;
        }

        public String getOrderModeCode() {
            return order_mode_code;
        }
    }

    /**
     * Only val has a getter; alias must be read from the field.
     */
    public static class OrderTypeBean {
        public String val;
        public String alias;

        public String getVal() {
            return val;
        }
    }

    /**
     * Has the same shape as StartCoordinateBean but is a separate type, so one can't be passed
     * where the other is expected.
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

    /**
     * Carries the same four strings as the other time classes but is declared separately. A value
     * of one time type therefore can't be assigned to a field of another without copying each
     * string.
     */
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

    /**
     * Pairs a val/alias with a select_array list of val/alias entries, whose val is also a string
     * here. The list can be null, so check it before iterating.
     */
    public static class OrderFromBean {
        public String val;
        public String alias;
        public List<SelectArrayBeanX> select_array;

        public static class SelectArrayBeanX {
            public String val;
            public String alias;
        }
    }

    /**
     * val is a String, while each select_array entry holds an int val. Matching the current value
     * to an entry therefore needs a conversion: for example, "3" must be parsed to 3, and
     * non-numeric text throws on parse.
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
     * Exposes only alias through a getter; val is read from the field.
     */
    public static class ConsumerVipBean {
        public String val;
        public String alias;

        public String getAlias() {
            return alias;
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

    public static class StartTimeBean {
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
     * Only mdHi has a getter; stamp, YmdHis and Ymd are read from the fields.
     */
    public static class OrderTimeBean {
        public String stamp;
        public String YmdHis;
        public String Ymd;
        public String mdHi;

        public String getMdHi() {
            return mdHi;
        }
    }

    /**
     * Has the same shape as OrderTimeBean and likewise exposes only mdHi.
     */
    public static class ReservationOrderBean {
        public String stamp;
        public String YmdHis;
        public String Ymd;
        public String mdHi;


        public String getMdHi() {
            return mdHi;
        }
    }

    /**
     * val is Object, while each entry's val is a String. entry.val.equals(val) is true only when
     * val actually holds a String with the same text.
     */
    public static class PayChannelBean {
        public Object val;
        public String alias;
        public List<SelectArrayBeanXXX> select_array;


        public static class SelectArrayBeanXXX {
            public String val;
            public String alias;
        }
    }

    /**
     * Has the same Object-versus-String val mismatch as PayChannelBean.
     */
    public static class PayModeBean {
        public Object val;
        public String alias;
        public List<SelectArrayBeanXX> select_array;

        public static class SelectArrayBeanXX {
            public String val;
            public String alias;
        }
    }
}
