/*
 * Wraps a response whose data holds one num value as a string. Numeric use needs a parse.
 */
package com.Telvirex.Driver.json;

public class JsonInvite {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String num;

        public String getNum() {
            return num;
        }
    }
}
