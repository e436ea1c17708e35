/*
 * Holds a decoded response whose data part sorts records into three lists (wait_mode, partner_mode
 * and normal_mode) whose elements carry the same set of keys. Values go in only through the public
 * fields. They come out through those fields or the few getters, each of which returns the stored
 * reference unchanged, with nothing validated, copied or derived. Each list declares its own
 * nested classes, so an element of one list cannot be passed where another list's element type is
 * expected, even though the shapes match. A key absent from the input leaves its field null, or 0
 * for int fields.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderModel {



    /**
     * As an int this reads 0 when the key is missing, which cannot be told apart from an explicit
     * 0.
     */
    public int code;
    public String msg;
    /**
     * Stays null when there is no data object, so callers of getData need a null check before
     * reaching the lists.
     */
    public DataBean data;


    public DataBean getData() {
        return data;
    }

    /**
     * The three lists are independent of one another: any of them may be null or empty on its own,
     * and their lengths need not match.
     */
    public static class DataBean {
        public List<WaitModeBeanXXX> wait_mode;
        public List<PartnerModeBeanXX> partner_mode;
        public List<NormalModeBean> normal_mode;


        /**
         * Returns the live list, so adding or removing entries through it changes this model for
         * every other holder of the same DataBean.
         */
        public List<WaitModeBeanXXX> getWaitMode() {
            return wait_mode;
        }


        public List<PartnerModeBeanXX> getPartnerMode() {
            return partner_mode;
        }


        public List<NormalModeBean> getNormalMode() {
            return normal_mode;
        }



        /**
         * Unlike the other two element types, this one has no getters at all, so callers read its
         * public fields directly.
         */
        public static class WaitModeBeanXXX {

            public String id;
            public String name;
            /**
             * This nested object holds its own order_mode_code, name and partner_mode strings. Its
             * inner partner_mode is a plain String, while the sibling partner_mode field of this
             * element is an object with a select_array.
             */
            public OrderModeBeanXX order_mode;
            public CityBeanXX city;
            public StatusBeanXX status;
            public PartnerModeBeanXXX partner_mode;
            public String is_del;
            public WaitModeBeanXX wait_mode;
            public String new_order_msg_code;
            public PortBeanXX port;
            /**
             * This is a list rather than a single object, so it may hold several entries or none.
             * Each entry keeps every pricing value as a String.
             */
            public List<SynchronizationBeanXX> synchronization;

            public static class OrderModeBeanXX {

                public String order_mode_code;
                public String name;
                public String partner_mode;

            }

            public static class CityBeanXX {

                public String city_code;
                public String name;

            }

            /**
             * Pairs a current val and alias with a select_array of options. Here val is a String
             * while each option's val is an int, so matching the current value against an option
             * needs a conversion.
             */
            public static class StatusBeanXX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXX> select_array;


                public static class SelectArrayBeanXXXXXXXX {

                    public int val;
                    public String alias;

                }
            }

            public static class PartnerModeBeanXXX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXXXX> select_array;



                public static class SelectArrayBeanXXXXXXXXXX {

                    public int val;
                    public String alias;

                }
            }

            public static class WaitModeBeanXX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXXXXX> select_array;



                public static class SelectArrayBeanXXXXXXXXXXX {

                    public int val;
                    public String alias;

                }
            }

            /**
             * Same val, alias and select_array layout as the status wrapper, except that each
             * option's val is a String rather than an int.
             */
            public static class PortBeanXX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXXXX> select_array;



                public static class SelectArrayBeanXXXXXXXXX {

                    public String val;
                    public String alias;

                }
            }

            /**
             * Every field is a String, including the numeric-looking ones. Any arithmetic needs an
             * explicit parse, and a missing key gives null rather than zero.
             */
            public static class SynchronizationBeanXX {

                public String starting_free_kilometre;
                public String starting_price;
                public String out_free_time_mode;
                public String out_free_time_price;
                public String out_free_kilometre_price;
                public String time_start;
                public String starting_free_waiting;
                public String out_free_waiting_price;
                public String time_end;
                public String ultra_far_price;
                public String new_order_msg_code;
                public String starting_free_time;

            }
        }

        /**
         * Over the wait_mode element shape, this type adds getName and getOrderMode. Its nested
         * classes use a single X suffix, which keeps them distinct from the other two branches.
         */
        public static class PartnerModeBeanXX {

            public String id;
            public String name;
            public OrderModeBeanX order_mode;
            public CityBeanX city;
            public StatusBeanX status;
            public PartnerModeBeanX partner_mode;

            public String is_del;
            public WaitModeBeanX wait_mode;
            public String new_order_msg_code;
            public PortBeanX port;
            public List<SynchronizationBeanX> synchronization;


            public String getName() {
                return name;
            }


            public static class OrderModeBeanX {

                public String order_mode_code;
                public String name;
                public String partner_mode;


                /**
                 * Only order_mode_code has a getter in this nested object; name and partner_mode
                 * are read through their fields.
                 */
                public String getOrderModeCode() {
                    return order_mode_code;
                }

            }

            /**
             * Returns null when the element had no order_mode object, so chaining
             * getOrderMode().getOrderModeCode() needs a check on the first result.
             */
            public OrderModeBeanX getOrderMode() {
                return order_mode;
            }

            public static class CityBeanX {

                public String city_code;
                public String name;

            }

            public static class StatusBeanX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXX> select_array;



                public static class SelectArrayBeanXXXX {

                    public int val;
                    public String alias;

                }
            }

            public static class PartnerModeBeanX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXX> select_array;



                public static class SelectArrayBeanXXXXXX {

                    public int val;
                    public String alias;

                }
            }

            public static class WaitModeBeanX {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXXXXXX> select_array;



                public static class SelectArrayBeanXXXXXXX {

                    public int val;
                    public String alias;

                }
            }

            public static class PortBeanX {

                public String val;
                public String alias;
                /**
                 * Options here carry a String val, unlike the int options of the status,
                 * partner_mode and wait_mode wrappers in this element.
                 */
                public List<SelectArrayBeanXXXXX> select_array;
                public static class SelectArrayBeanXXXXX {

                    public String val;
                    public String alias;

                }
            }

            public static class SynchronizationBeanX {

                public String starting_free_kilometre;
                public String starting_price;
                public String out_free_time_mode;
                public String out_free_time_price;
                public String out_free_kilometre_price;
                public String time_start;
                public String starting_free_waiting;
                public String out_free_waiting_price;
                public String time_end;
                public String ultra_far_price;
                public String new_order_msg_code;
                public String starting_free_time;

            }
        }

        /**
         * Like the partner_mode element it exposes getOrderMode, but it has no getName, so the
         * name is read from the field.
         */
        public static class NormalModeBean {

            public String id;
            public String name;
            public OrderModeBean order_mode;
            public CityBean city;
            public StatusBean status;
            public PartnerModeBean partner_mode;
            public String is_del;
            public WaitModeBean wait_mode;
            public String new_order_msg_code;
            public PortBean port;
            public List<SynchronizationBean> synchronization;


            public static class OrderModeBean {

                public String order_mode_code;
                public String name;
                public String partner_mode;


                public String getOrderModeCode() {
                    return order_mode_code;
                }

            }
            public OrderModeBean getOrderMode() {
                return order_mode;
            }




            public static class CityBean {

                public String city_code;
                public String name;

            }

            /**
             * As in the other branches, the current val is a String while each option's val is an
             * int.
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

            public static class PartnerModeBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXX> select_array;



                public static class SelectArrayBeanXX {

                    public int val;
                    public String alias;

                }
            }

            public static class WaitModeBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanXXX> select_array;



                public static class SelectArrayBeanXXX {

                    public int val;
                    public String alias;

                }
            }

            /**
             * Port options hold a String val, matching the port wrappers of the other two
             * branches.
             */
            public static class PortBean {

                public String val;
                public String alias;
                public List<SelectArrayBeanX> select_array;



                public static class SelectArrayBeanX {

                    public String val;
                    public String alias;

                }
            }

            /**
             * Holds the same twelve String fields as the synchronization types of the other two
             * branches, but as a separate type that is not interchangeable with them.
             */
            public static class SynchronizationBean {

                public String starting_free_kilometre;
                public String starting_price;
                public String out_free_time_mode;
                public String out_free_time_price;
                public String out_free_kilometre_price;
                public String time_start;
                public String starting_free_waiting;
                public String out_free_waiting_price;
                public String time_end;
                public String ultra_far_price;
                public String new_order_msg_code;
                public String starting_free_time;

            }
        }
    }
}
