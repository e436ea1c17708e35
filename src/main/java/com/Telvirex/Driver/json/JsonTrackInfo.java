/*
 * Holds a track payload as plain public fields: data wraps a DataBean, which carries
 * order_synchronization and an untyped order_track_lists. Each bean in OrderSynchronizationBean
 * pairs a String alias with a val. That val is one of four shapes: a String, a lat/lng object, a
 * list of located points, or a set of time strings. Nothing here parses, validates or defaults
 * anything, and every getter returns its field unchanged. A caller that walks getData(),
 * getOrderSynchronization() and then a coordinate getter must therefore null-check each step, and
 * must parse numbers and coordinates, which are all kept as text.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonTrackInfo {

    /**
     * Root of the tree; getData hands back this reference as is, so it is null whenever nothing
     * assigned it.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public OrderSynchronizationBean order_synchronization;
        /**
         * Declared as Object, so its runtime type is whatever the code filling it supplies; check
         * it with instanceof before casting, or a ClassCastException follows.
         */
        public Object order_track_lists;

        public OrderSynchronizationBean getOrderSynchronization() {
            return order_synchronization;
        }

        /**
         * Fields start out null and nothing in this class fills or checks them, so any of them may
         * be null when read.
         */
        public static class OrderSynchronizationBean {
            public AdditionalServicesAmountBean additional_services_amount;
            public AdvancePaymentAmountBean advance_payment_amount;
            public AmountBean amount;
            public CoordinateEndNameBean coordinate_end_name;
            public CoordinateLastBean coordinate_last;
            public CoordinateStartNameBean coordinate_start_name;
            public DistanceAmountBean distance_amount;
            /**
             * driver_go_coordinate is a list of timed points, while driver_go_coordinate_start and
             * driver_go_coordinate_end are single lat/lng pairs; nothing here keeps the list's
             * first or last entry equal to those pairs.
             */
            public DriverGoCoordinateBean driver_go_coordinate;
            public DriverGoCoordinateEndBean driver_go_coordinate_end;
            public DriverGoCoordinateEndNameBean driver_go_coordinate_end_name;
            public DriverGoCoordinateStartBean driver_go_coordinate_start;
            public DriverGoCoordinateStartNameBean driver_go_coordinate_start_name;
            public DriverTakeCoordinateBean driver_take_coordinate;
            public DriverTakeCoordinateNameBean driver_take_coordinate_name;
            public DurationAmountBean duration_amount;
            public FarAreaAmountBean far_area_amount;
            public FarAreaModeBean far_area_mode;
            public FreeAreaDistanceBean free_area_distance;
            public FreeAreaDurationBean free_area_duration;
            public FreeAreaModeBean free_area_mode;
            public OnWayDistanceBean on_way_distance;
            public OnWayDurationBean on_way_duration;
            /**
             * The order_go fields repeat the driver_go layout: one list of timed points plus
             * separate start and end pairs and their name beans, with no link enforced between
             * them.
             */
            public OrderGoCoordinateBean order_go_coordinate;
            public OrderGoCoordinateEndBean order_go_coordinate_end;
            public OrderGoCoordinateEndNameBean order_go_coordinate_end_name;
            public OrderGoCoordinateStartBean order_go_coordinate_start;
            public OrderGoCoordinateStartNameBean order_go_coordinate_start_name;
            public OutTimeFreeAreaDistanceBean out_time_free_area_distance;
            public StartingAmountBean starting_amount;
            public SynchroTimeBean synchro_time;
            public UnFreeAreaDistanceBean un_free_area_distance;
            public WaitAmountBean wait_amount;
            public WaitDurationBean wait_duration;
            public WaitModeBean wait_mode;


            /**
             * Only the ten driver_go and order_go fields have getters; the rest, such as amount or
             * wait_mode, are read by direct field access.
             */
            public DriverGoCoordinateBean getDriverGoCoordinate() {
                return driver_go_coordinate;
            }


            public DriverGoCoordinateEndBean getDriverGoCoordinateEnd() {
                return driver_go_coordinate_end;
            }


            public DriverGoCoordinateEndNameBean getDriverGoCoordinateEndName() {
                return driver_go_coordinate_end_name;
            }


            public DriverGoCoordinateStartBean getDriverGoCoordinateStart() {
                return driver_go_coordinate_start;
            }


            public DriverGoCoordinateStartNameBean getDriverGoCoordinateStartName() {
                return driver_go_coordinate_start_name;
            }


            public OrderGoCoordinateBean getOrderGoCoordinate() {
                return order_go_coordinate;
            }

            public OrderGoCoordinateEndBean getOrderGoCoordinateEnd() {
                return order_go_coordinate_end;
            }


            public OrderGoCoordinateEndNameBean getOrderGoCoordinateEndName() {
                return order_go_coordinate_end_name;
            }


            public OrderGoCoordinateStartBean getOrderGoCoordinateStart() {
                return order_go_coordinate_start;
            }


            public OrderGoCoordinateStartNameBean getOrderGoCoordinateStartName() {
                return order_go_coordinate_start_name;
            }


            /**
             * The String-valued beans from here on are separate classes with identical alias/val
             * fields, so one cannot be assigned to another even when their contents match.
             */
            public static class AdditionalServicesAmountBean {
                public String alias;
                public String val;

            }

            public static class AdvancePaymentAmountBean {
                public String alias;
                public String val;

            }

            public static class AmountBean {
                public String alias;
                public String val;
            }

            public static class CoordinateEndNameBean {
                public String alias;
                public String val;

            }

            /**
             * CoordinateLastBean.val holds lat and lng with no getters, unlike the start and end
             * pair classes further down.
             */
            public static class CoordinateLastBean {
                public String alias;
                public ValBeanXX val;

                public static class ValBeanXX {
                    public String lat;
                    public String lng;

                }
            }


            public static class CoordinateStartNameBean {
                public String alias;
                public String val;

            }

            public static class DistanceAmountBean {
                public String alias;
                public String val;

            }

            /**
             * Because val is a List, null and empty are different cases: calling
             * getVal().isEmpty() throws when val is null, while an empty list just yields no
             * points.
             */
            public static class DriverGoCoordinateBean {
                public String alias;
                public List<ValBeanXXXXX> val;

                public List<ValBeanXXXXX> getVal() {
                    return val;
                }

                /**
                 * Each point keeps lat, lng, accuracy and location_type as text; numeric use needs
                 * Double.parseDouble, e.g. "31.2304" becomes 31.2304, and a null lat makes
                 * parseDouble throw NullPointerException.
                 */
                public static class ValBeanXXXXX {
                    public String accuracy;
                    public String lat;
                    public String lng;
                    public String location_type;
                    /**
                     * TimeBeanX is a type distinct from ValBeanX.TimeBean in
                     * OrderGoCoordinateBean, even though both hold the same four strings.
                     */
                    public TimeBeanX time;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }


                    public static class TimeBeanX {
                        public String Ymd;
                        public String YmdHis;
                        public String mdHi;
                        public String stamp;


                    }
                }
            }

            public static class DriverGoCoordinateEndBean {
                public String alias;
                public ValBeanXXXXXXX val;

                /**
                 * Returns a single pair, not a list; it is null when val was never set, so check
                 * it before calling getLat.
                 */
                public ValBeanXXXXXXX getVal() {
                    return val;
                }


                /**
                 * Same lat/lng shape as ValBeanXXXXXX, ValBeanXXX and ValBeanXXXX, yet a separate
                 * type, so moving a point between them means copying lat and lng one by one.
                 */
                public static class ValBeanXXXXXXX {
                    public String lat;
                    public String lng;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }
                }
            }

            /**
             * The name beans expose both alias and val through getters, unlike the plain
             * String-valued beans above.
             */
            public static class DriverGoCoordinateEndNameBean {
                public String alias;
                public String val;

                public String getAlias() {
                    return alias;
                }

                public String getVal() {
                    return val;
                }
            }

            public static class DriverGoCoordinateStartBean {
                public String alias;
                public ValBeanXXXXXX val;

                public ValBeanXXXXXX getVal() {
                    return val;
                }


                public static class ValBeanXXXXXX {
                    public String lat;
                    public String lng;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }


                }
            }

            public static class DriverGoCoordinateStartNameBean {
                public String alias;
                public String val;

                public String getAlias() {
                    return alias;
                }

                public String getVal() {
                    return val;
                }
            }

            /**
             * DriverTakeCoordinateBean and its ValBeanXXXXXXXX offer fields only, with no getters.
             */
            public static class DriverTakeCoordinateBean {
                public String alias;
                public ValBeanXXXXXXXX val;


                public static class ValBeanXXXXXXXX {
                    public String lat;
                    public String lng;

                }
            }

            public static class DriverTakeCoordinateNameBean {
                public String alias;
                public String val;

            }

            public static class DurationAmountBean {
                public String alias;
                public String val;

            }

            public static class FarAreaAmountBean {
                public String alias;
                public String val;

            }

            /**
             * The mode beans keep val as a String, so any mode check is a string comparison; use
             * equals, since == compares references.
             */
            public static class FarAreaModeBean {
                public String alias;
                public String val;

            }

            public static class FreeAreaDistanceBean {
                public String alias;
                public String val;

            }

            public static class FreeAreaDurationBean {
                public String alias;
                public String val;

            }

            public static class FreeAreaModeBean {
                public String alias;
                public String val;


            }

            public static class OnWayDistanceBean {
                public String alias;
                public String val;

            }

            public static class OnWayDurationBean {
                public String alias;
                public String val;

            }

            public static class OrderGoCoordinateBean {
                public String alias;
                public List<ValBeanX> val;

                /**
                 * Returns the list object itself, so if the list is modifiable, changes made
                 * through it show up in this bean.
                 */
                public List<ValBeanX> getVal() {
                    return val;
                }


                /**
                 * ValBeanX matches ValBeanXXXXX field for field, but the two are unrelated types;
                 * code that handles points from both lists must work from the lat and lng strings
                 * rather than either class.
                 */
                public static class ValBeanX {
                    public String accuracy;
                    public String lat;
                    public String lng;
                    public String location_type;
                    public TimeBean time;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }


                    public static class TimeBean {
                        public String Ymd;
                        public String YmdHis;
                        public String mdHi;
                        public String stamp;


                    }
                }
            }

            public static class OrderGoCoordinateEndBean {
                public String alias;
                public ValBeanXXXX val;

                /**
                 * Returns the single end pair, or null when unset.
                 */
                public ValBeanXXXX getVal() {
                    return val;
                }


                public static class ValBeanXXXX {
                    public String lat;
                    public String lng;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }


                }
            }

            public static class OrderGoCoordinateEndNameBean {
                public String alias;
                public String val;

                public String getAlias() {
                    return alias;
                }

                public String getVal() {
                    return val;
                }
            }

            public static class OrderGoCoordinateStartBean {
                public String alias;
                public ValBeanXXX val;

                public ValBeanXXX getVal() {
                    return val;
                }


                public static class ValBeanXXX {
                    public String lat;
                    public String lng;

                    public String getLat() {
                        return lat;
                    }

                    public String getLng() {
                        return lng;
                    }


                }
            }

            public static class OrderGoCoordinateStartNameBean {
                public String alias;
                public String val;

                public String getAlias() {
                    return alias;
                }

                public String getVal() {
                    return val;
                }
            }

            public static class OutTimeFreeAreaDistanceBean {
                public String alias;
                public String val;

            }

            public static class StartingAmountBean {
                public String alias;
                public String val;

            }

            /**
             * SynchroTimeBean.val is a ValBean of four strings with no getters; stamp is text too,
             * so numeric use needs Long.parseLong first, e.g. "12345" becomes 12345L.
             */
            public static class SynchroTimeBean {
                public String alias;
                public ValBean val;


                public static class ValBean {
                    public String Ymd;
                    public String YmdHis;
                    public String mdHi;
                    public String stamp;


                }
            }

            public static class UnFreeAreaDistanceBean {
                public String alias;
                public String val;

            }

            public static class WaitAmountBean {
                public String alias;
                public String val;

            }

            public static class WaitDurationBean {
                public String alias;
                public String val;

            }

            public static class WaitModeBean {
                public String alias;
                public String val;

            }


        }


    }
}
