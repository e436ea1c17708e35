/*
 * Holds a reply with an int code and a msg beside a DataBean in which every field, version values
 * included, is a String.
 */
package com.Telvirex.Driver.json;

public class JsonUpdataInfo {

    public DataBean data;
    public String msg;
    public int code;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String app_url;
        public String app_version;
        public String id;
        public String is_del;
        public String remarks;
        public String time_stamp;
        /**
         * Being text, app_version_code compares lexically unless parsed: "10".compareTo("9") is
         * negative, so parse it before ordering versions.
         */
        public String app_version_code;
        public String platform;
        public String port;

        public String getRemarks() {
            return remarks;
        }

        public String getAppUrl() {
            return app_url;
        }

        public String getAppVersion() {
            return app_version;
        }
    }
}
