/*
 * Wraps a response carrying one identity verification record: real name, card number, remarks,
 * card mode, status, times and four hash-and-url image references. Every nested class overrides
 * toString. Printing the record therefore builds one nested brace string that reaches down to each
 * list entry. Getters exist only for verify_remarks, verify_status and the status val.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverVerifyDetails {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String driver_code;
        public String real_name;
        public String id_card;
        public String verify_remarks;
        public String remarks;
        public DriverCardModeBean driver_card_mode;
        public VerifyStatusBean verify_status;
        public VerifyTimeBean verify_time;
        public DriverTimeBean driver_time;
        public IdCardPortraitBean id_card_portrait;
        public IdCardChinaBean id_card_china;
        public DriverCardBean driver_card;
        public IdCardHoldBean id_card_hold;
        public TimeBean time;

        public String getVerifyRemarks() {
            return verify_remarks;
        }

        public VerifyStatusBean getVerifyStatus() {
            return verify_status;
        }

        @Override
        public String toString() {
            // Quotes id, driver_code, real_name and id_card, but not verify_remarks or remarks, so
            // a null remark prints as null and a text remark prints bare. Nested objects print
            // through their own toString, and a null one prints as null. The string includes
            // real_name and id_card as given, so anything that logs it writes those values.
            return "{" +
                    "id='" + id + '\'' +
                    ", driver_code='" + driver_code + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", id_card='" + id_card + '\'' +
                    ", verify_remarks=" + verify_remarks +
                    ", remarks=" + remarks +
                    ", driver_card_mode=" + driver_card_mode +
                    ", verify_status=" + verify_status +
                    ", verify_time=" + verify_time +
                    ", driver_time=" + driver_time +
                    ", id_card_portrait=" + id_card_portrait +
                    ", id_card_china=" + id_card_china +
                    ", driver_card=" + driver_card +
                    ", id_card_hold=" + id_card_hold +
                    ", time=" + time +
                    '}';
        }

        public static class DriverCardModeBean {
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            @Override
            public String toString() {
                // select_array prints through List.toString, which wraps entries in square
                // brackets: for example {val='1', alias='a', select_array=[{val='x', alias='y'}]}.
                // A null list prints as null.
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            public static class SelectArrayBean {
                public String val;
                public String alias;

                @Override
                public String toString() {
                    return "{" +
                            "val='" + val + '\'' +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        public static class VerifyStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            /**
             * Returns the status val as a String. It is not an entry's int val, so comparing the
             * two needs a parse.
             */
            public String getVal() {
                return val;
            }

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            public static class SelectArrayBeanX {
                public int val;
                public String alias;

                @Override
                public String toString() {
                    // Prints the int val unquoted, for example {val=2, alias='b'}, while the
                    // String vals elsewhere are quoted.
                    return "{" +
                            "val=" + val +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        /**
         * Carries three strings, without the mdHi field found in the order time classes.
         */
        public static class VerifyTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        /**
         * Has the same three-string shape and printing as VerifyTimeBean.
         */
        public static class DriverTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        /**
         * Pairs an image hash with a url. The next three classes repeat this shape and print the
         * same way.
         */
        public static class IdCardPortraitBean {
            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class IdCardChinaBean {
            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class DriverCardBean {
            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class IdCardHoldBean {
            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        /**
         * Has the same three-string shape as VerifyTimeBean.
         */
        public static class TimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }
    }
}
