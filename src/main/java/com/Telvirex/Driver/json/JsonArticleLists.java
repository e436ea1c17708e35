/*
 * Maps a notice list: a code, a msg, a count and a list of notices. Each notice has a notice code,
 * title, keywords, content, top, push and port settings, a city, a weight and a time. count sits
 * at the top level beside data rather than inside it.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonArticleLists {

    public int code;
    public int count;
    public String msg;
    public List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        /**
         * Matches the "notice_code" key that XReceiver reads from a "notice" push and passes to
         * MessageDetailsActivity.
         */
        public String notice_code;
        public String title;
        public String keywords;
        public String content;
        public TopBean top;
        public PushBean push;
        public PortBean port;
        public CityBean city;
        public String weights;
        public TimeBean time;
        public String is_del;

        public String getKeywords() {
            return keywords;
        }

        public String getNoticeCode() {
            return notice_code;
        }

        public TimeBean getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The top, push and port settings share the val, alias and select_array shape. Their
         * option types are distinct classes, told apart by X suffixes.
         */
        public static class TopBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public static class SelectArrayBeanX {

                public int val;
                public String alias;

            }
        }

        public static class PushBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanXX> select_array;

            public static class SelectArrayBeanXX {

                public int val;
                public String alias;

            }
        }

        public static class PortBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public static class SelectArrayBean {

                /**
                 * Port options keep val as a String, unlike the int val in the top and push
                 * options.
                 */
                public String val;
                public String alias;

            }
        }

        public static class CityBean {

            public String city_code;
            public String name;

        }

        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            public String getYmd() {
                return Ymd;
            }
        }
    }
}
