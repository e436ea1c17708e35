/*
 * Holds a code/msg reply whose data gives a server_status string and an int time_stamp; toString
 * prints both data fields and shows an unset string as null.
 */
package com.Telvirex.Driver.json;

public class JsonServerStatus {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String server_status;
        public int time_stamp;

        @Override
        public String toString() {
            return "{" +
                    "server_status='" + server_status + '\'' +
                    ", time_stamp=" + time_stamp +
                    '}';
        }
    }
}
