/*
 * Holds an int code, message, a count and a list of entries with id, send_no, title, content and a
 * time bean; count is a separate field and nothing ties it to the list's size.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonMessageInfo {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String send_no;
        public TimeBean time;
        public String content;
        public String title;

        public String getContent() {
            return content;
        }

        public TimeBean getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            /**
             * Only Ymd has a getter; the other time strings are reached through the public fields.
             */
            public String getYmd() {
                return Ymd;
            }
        }
    }
}
