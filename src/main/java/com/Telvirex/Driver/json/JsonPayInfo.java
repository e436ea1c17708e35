/*
 * Holds a response whose data carries an order_synchronization object built from many small
 * wrappers, each pairing an alias with a val. Most wrappers keep val as a String behind getVal,
 * while the two coordinate wrappers and the time wrapper hold structured vals instead. Reading one
 * figure takes a chain such as getData().getOrderSynchronization().getAmount().getVal(). Each step
 * returns null if its key was absent, so every link needs a check.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonPayInfo {


    /**
     * As an int this reads 0 when the key is missing, the same as an explicit 0.
     */
    public int code;
    public DataBean data;
    public String msg;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        public OrderSynchronizationBean order_synchronization;
        /**
         * Declared as Object, so nothing here constrains its shape, and readers have to test its
         * runtime type before casting.
         */
        public Object order_track_lists;

        public OrderSynchronizationBean getOrderSynchronization() {
            return order_synchronization;
        }


        /**
         * Each member is a separate alias/val wrapper rather than a bare value, so a figure and
         * its alias always travel together.
         */
        public static class OrderSynchronizationBean {

            /**
             * The coordinate_start, coordinate, far_area_mode, free_area_mode, wait_mode and
             * coordinate_last fields have no getter here and are read through the public fields.
             */
            public CoordinateStartBean coordinate_start;
            public CoordinateBean coordinate;
            public CoordinateEndNameBean coordinate_end_name;
            public AmountBean amount;
            public DistanceAmountBean distance_amount;
            public StartingAmountBean starting_amount;
            public DurationAmountBean duration_amount;
            public FarAreaModeBean far_area_mode;
            public FarAreaAmountBean far_area_amount;
            public UnFreeAreaDistanceBean un_free_area_distance;
            public OutTimeFreeAreaDistanceBean out_time_free_area_distance;
            public WaitDurationBean wait_duration;
            public OnWayDistanceBean on_way_distance;
            public FreeAreaModeBean free_area_mode;
            public FreeAreaDistanceBean free_area_distance;
            public FreeAreaDurationBean free_area_duration;
            public WaitModeBean wait_mode;
            public OrderEquityBean order_equity;
            public AdditionalServicesAmountBean additional_services_amount;
            public AdvancePaymentAmountBean advance_payment_amount;
            public SynchroTimeBean synchro_time;
            public CoordinateStartNameBean coordinate_start_name;
            public CoordinateLastBean coordinate_last;
            public OnWayDurationBean on_way_duration;
            public PreferentialAmountBean preferential_amount;
            public WaitAmountBean wait_amount;


            /**
             * Getters return the wrapper, not its val, so callers still call getVal on the result.
             */
            public AdditionalServicesAmountBean getAdditionalServicesAmount() {
                return additional_services_amount;
            }

            public AdvancePaymentAmountBean getAdvancePaymentAmount() {
                return advance_payment_amount;
            }

            public AmountBean getAmount() {
                return amount;
            }

            public CoordinateEndNameBean getCoordinateEndName() {
                return coordinate_end_name;
            }

            public CoordinateStartNameBean getCoordinateStartName() {
                return coordinate_start_name;
            }

            public DistanceAmountBean getDistanceAmount() {
                return distance_amount;
            }

            public DurationAmountBean getDurationAmount() {
                return duration_amount;
            }

            public FarAreaAmountBean getFarAreaAmount() {
                return far_area_amount;
            }

            public FreeAreaDistanceBean getFreeAreaDistance() {
                return free_area_distance;
            }

            public FreeAreaDurationBean getFreeAreaDuration() {
                return free_area_duration;
            }

            public OnWayDistanceBean getOnWayDistance() {
                return on_way_distance;
            }

            public OnWayDurationBean getOnWayDuration() {
                return on_way_duration;
            }

            public OrderEquityBean getOrderEquity() {
                return order_equity;
            }

            public OutTimeFreeAreaDistanceBean getOutTimeFreeAreaDistance() {
                return out_time_free_area_distance;
            }

            public PreferentialAmountBean getPreferentialAmount() {
                return preferential_amount;
            }

            public StartingAmountBean getStartingAmount() {
                return starting_amount;
            }

            public SynchroTimeBean getSynchroTime() {
                return synchro_time;
            }

            public UnFreeAreaDistanceBean getUnFreeAreaDistance() {
                return un_free_area_distance;
            }

            public WaitAmountBean getWaitAmount() {
                return wait_amount;
            }

            public WaitDurationBean getWaitDuration() {
                return wait_duration;
            }

            /**
             * The val is an object holding a location_type string, double lat and lng, and an
             * accuracy string. A missing lat or lng reads 0.0.
             */
            public static class CoordinateStartBean {

                public String alias;
                public ValBeanXX val;
                public static class ValBeanXX {

                    public String location_type;
                    public double lat;
                    public double lng;
                    public String accuracy;

                }
            }

            /**
             * The val is a list of unknown element type, so each element has to be type-checked
             * before use. This wrapper has no getter.
             */
            public static class CoordinateBean {

                public String alias;
                public List<?> val;


            }

            /**
             * The String wrappers from here on share one layout: an alias beside a val, with
             * getVal returning the val unchanged. Amounts stay text and must be parsed before
             * arithmetic.
             */
            public static class CoordinateEndNameBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class AmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class DistanceAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class StartingAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class DurationAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * Unlike most wrappers, this one has no getVal, and the parent has no getter for it
             * either. FreeAreaModeBean and the WaitModeBean nested here follow the same pattern.
             */
            public static class FarAreaModeBean {

                public String alias;
                public String val;

            }

            public static class FarAreaAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }


            }

            public static class UnFreeAreaDistanceBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }


            }

            public static class OutTimeFreeAreaDistanceBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }
            }

            public static class WaitDurationBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class OnWayDistanceBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class FreeAreaModeBean {

                public String alias;
                public String val;

            }

            public static class FreeAreaDistanceBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class FreeAreaDurationBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * A distinct type from the same-named classes in other files of this package. Its val
             * is a plain String.
             */
            public static class WaitModeBean {

                public String alias;
                public String val;


            }

            public static class OrderEquityBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class AdditionalServicesAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            public static class AdvancePaymentAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * Here val is an object rather than a String, holding stamp, YmdHis, mdHi and Ymd as
             * Strings, and getVal returns that object.
             */
            public static class SynchroTimeBean {

                public String alias;
                public ValBean val;

                public ValBean getVal() {
                    return val;
                }

                public static class ValBean {

                    public String stamp;
                    public String YmdHis;
                    public String mdHi;
                    public String Ymd;

                    /**
                     * Only YmdHis has a getter; stamp, mdHi and Ymd are read through their fields.
                     */
                    public String getYmdHis() {
                        return YmdHis;
                    }


                }
            }

            public static class CoordinateStartNameBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * Same val layout as CoordinateStartBean, but ValBeanX and ValBeanXX are separate
             * nested types, so the two val objects are not interchangeable.
             */
            public static class CoordinateLastBean {

                public String alias;
                public ValBeanX val;

                public static class ValBeanX {

                    public String location_type;
                    public double lat;
                    public double lng;
                    public String accuracy;

                }
            }

            public static class OnWayDurationBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * Follows the shared String wrapper layout. The parent exposes it through
             * getPreferentialAmount.
             */
            public static class PreferentialAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }

            /**
             * The last String wrapper. Like the others, its getVal returns null when the key
             * carried no val.
             */
            public static class WaitAmountBean {

                public String alias;
                public String val;

                public String getVal() {
                    return val;
                }

            }
        }
    }
}
