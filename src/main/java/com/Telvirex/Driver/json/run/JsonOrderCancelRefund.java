/*
 * Holds an integer code, a message and a nested record of three strings, reached through getData
 * only.
 */
package com.Telvirex.Driver.json.run;

public class JsonOrderCancelRefund {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        public String driver_code;
        public String status;
        public String legwork_order_code;

    }
}
