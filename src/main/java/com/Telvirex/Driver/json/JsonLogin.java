/*
 * Holds a reply of int code, message and a nested data object carrying only an access token.
 */
package com.Telvirex.Driver.json;

public class JsonLogin {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String getAccess_token() {
            return access_token;
        }

        public String access_token;
    }
}
