/*
 * Maps an advert detail response: a code, a msg and one data object. That object holds the
 * advert's text, city, three image references, creation and edit times, a delete marker and a link
 * mode. Only data and its content have getters; every other value is read through public fields.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonAdverDetails {

    public int code;
    public DataBean data;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String advert_code;
        public String link;
        public String name;
        public CityBean city;
        public String content;
        /**
         * remarks is typed Object, so it can take any JSON value, and callers must check its
         * runtime type before use.
         */
        public Object remarks;
        public CoverImgBean cover_img;
        public LogoImgBean logo_img;
        public ListImgBean list_img;
        public TimeBean time;
        public EditTimeBean edit_time;
        public String is_del;
        public LinkModeBean link_mode;

        public String getContent() {
            return content;
        }

        public static class CityBean {

            public String city_code;
            public String name;

        }

        public static class CoverImgBean {

            public String hash;
            public String url;

        }

        public static class LogoImgBean {

            public String hash;
            public String url;

        }

        public static class ListImgBean {

            public String hash;
            public String url;

        }

        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;


        }

        public static class EditTimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;


        }

        /**
         * val is a String while each select_array entry holds an int val, so matching the chosen
         * value against the options needs a conversion.
         */
        public static class LinkModeBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public static class SelectArrayBean {

                public int val;
                public String alias;


            }
        }
    }
}
