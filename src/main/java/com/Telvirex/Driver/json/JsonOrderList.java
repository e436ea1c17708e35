/*
 * Holds a reply with an int code, message, a count and a list of entries. Each DataBean carries
 * order_code, names, phone, plate, billno and amounts as strings, plus nested beans for times,
 * coordinates, status, order type, order mode and a consumer_vip val/alias with options. Most
 * fields have getters returning the stored value; start_time, end_time and billno do not. count is
 * its own field and is not derived from the list.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderList {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list as is; it is null when unset, and its size need not match getCount.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String order_code;
        public ArriveTimeBean arrive_time;
        public StartCoordinateBean start_coordinate;
        public EndCoordinateBean end_coordinate;
        /**
         * consumer_cancel_status and consumer_cancel_amount are plain strings; nothing here ties
         * the amount to the status.
         */
        public String consumer_cancel_status;
        public String consumer_cancel_amount;
        public StatusBean status;
        public OrderTimeBean order_time;
        public OrderTypeBean order_type;
        public OrderModeBean order_mode;
        public StartTimeBean start_time;
        public EndTimeBean end_time;
        public String consumer_name;
        public String consumer_phone;
        public String start_name;
        public String end_name;
        public ReservationOrderBean reservation_order;
        public String remarks;
        public ConsumerVipBean consumer_vip;
        public String billno;
        /**
         * order_count is text, not a number, even though count on the outer class is an int.
         */
        public String order_count;
        public String finish_amount;
        public String plate;
        public String open_name;
        public String order_source;

        /**
         * Getters are listed alphabetically rather than in field order and return fields
         * unchanged, so a null nested bean comes back null and chained calls like
         * getOrder_time().getMdHi() need a null check.
         */
        public ArriveTimeBean getArrive_time() {
            return arrive_time;
        }

        public String getConsumer_cancel_amount() {
            return consumer_cancel_amount;
        }

        public String getConsumer_cancel_status() {
            return consumer_cancel_status;
        }

        public String getConsumer_name() {
            return consumer_name;
        }

        public String getConsumer_phone() {
            return consumer_phone;
        }

        public ConsumerVipBean getConsumer_vip() {
            return consumer_vip;
        }

        public EndCoordinateBean getEnd_coordinate() {
            return end_coordinate;
        }

        public String getEnd_name() {
            return end_name;
        }

        public String getFinish_amount() {
            return finish_amount;
        }

        public String getOpen_name() {
            return open_name;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getOrder_count() {
            return order_count;
        }

        public OrderModeBean getOrder_mode() {
            return order_mode;
        }

        public String getOrder_source() {
            return order_source;
        }

        public OrderTimeBean getOrder_time() {
            return order_time;
        }

        public OrderTypeBean getOrder_type() {
            return order_type;
        }

        public String getPlate() {
            return plate;
        }

        public String getRemarks() {
            return remarks;
        }

        public ReservationOrderBean getReservation_order() {
            return reservation_order;
        }

        public StartCoordinateBean getStart_coordinate() {
            return start_coordinate;
        }

        public String getStart_name() {
            return start_name;
        }

        public StatusBean getStatus() {
            return status;
        }

        /**
         * Only stamp is exposed by a getter here, while the order time and reservation beans in
         * this class expose mdHi and YmdHis instead.
         */
        public static class ArriveTimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getStamp() {
                return stamp;
            }
        }

        /**
         * Start and end coordinates use the same lat and lng strings with getters, but are
         * separate types, so one cannot stand in for the other.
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
         * val and alias have getters and the option list does not; its entries hold an int val
         * against this bean's String val, so matching e.g. "3" to option 3 requires parsing.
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

        public static class OrderTimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getMdHi() {
                return mdHi;
            }

            public String getYmdHis() {
                return YmdHis;
            }
        }

        /**
         * Holds only val and alias with no option list; just val has a getter.
         */
        public static class OrderTypeBean {

            public String val;
            public String alias;

            public String getVal() {
                return val;
            }
        }

        /**
         * Both fields have getters, unlike JsonOrderInfo's OrderModeBean, which exposes only name
         * and also holds partner_mode.
         */
        public static class OrderModeBean {

            public String name;
            public String order_mode_code;

            public String getName() {
                return name;
            }
            public String getOrder_mode_code() {return this.order_mode_code;}
        }

        /**
         * StartTimeBean and EndTimeBean have no getters and no accessor of DataBean returns them,
         * so they are reached only through the public fields.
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

        /**
         * Exposes mdHi and YmdHis, the same pair as OrderTimeBean.
         */
        public static class ReservationOrderBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getMdHi() {
                return mdHi;
            }

            public String getYmdHis() {
                return YmdHis;
            }
        }

        /**
         * Only alias has a getter; each option's val is an int while the bean's own val is a
         * String.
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
    }
}
