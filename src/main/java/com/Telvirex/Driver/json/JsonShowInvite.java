/*
 * Holds a code/msg reply whose only data value is a status string, reached via getData().
 */
package com.Telvirex.Driver.json;

@SuppressWarnings("unused")
public class JsonShowInvite {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String status;
    }
}
