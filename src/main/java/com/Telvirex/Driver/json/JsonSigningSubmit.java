/*
 * Holds the reply to a signing submission: code/msg plus a DataBean with signing and driver codes,
 * a day count, amount, real_amount and source.
 */
package com.Telvirex.Driver.json;

public class JsonSigningSubmit {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String signing_code;
        public String driver_code;
        /**
         * time_stamp and real_amount are ints while amount and day_num are strings, so compare
         * them only after converting; toString quotes the string fields but not the ints.
         */
        public int time_stamp;
        public String day_num;
        public String amount;
        public int real_amount;
        public String source;

        @Override
        public String toString() {
            return "{" +
                    "signing_code='" + signing_code + '\'' +
                    ", driver_code='" + driver_code + '\'' +
                    ", time_stamp=" + time_stamp +
                    ", day_num='" + day_num + '\'' +
                    ", amount='" + amount + '\'' +
                    ", real_amount=" + real_amount +
                    ", source='" + source + '\'' +
                    '}';
        }
    }
}
