/*
 * Maps a response listing adverts. Each entry carries an advert code, start and end times, images,
 * a link with its link mode, and app identifiers. Getters cover the values read directly, such as
 * the cover and list image URLs and the link mode value, and return them unchanged.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonAdvertAppoint {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String advert_code;
        public StartTimeBean start_time;
        public EndTimeBean end_time;
        public String name;
        public CoverImgBean cover_img;
        public LinkModeBean link_mode;
        public String link;
        public ListImgBean list_img;
        public LogoImgBean logo_img;
        /**
         * appid, origin_appid and android_id are three separate strings; only origin_appid and
         * android_id have getters.
         */
        public String appid;
        public String origin_appid;
        public String android_id;

        public String getAdvertCode() {
            return advert_code;
        }

        public String getAndroidId() {
            return android_id;
        }

        public CoverImgBean getCoverImg() {
            return cover_img;
        }

        public String getLink() {
            return link;
        }

        public LinkModeBean getLinkMode() {
            return link_mode;
        }

        public ListImgBean getListImg() {
            return list_img;
        }

        public String getOriginAppid() {
            return origin_appid;
        }

        public static class StartTimeBean {

            /**
             * stamp is an int here, whereas the time beans in the other advert and notice classes
             * keep it as a String.
             */
            public int stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

        }

        public static class EndTimeBean {

            public int stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

        }

        public static class CoverImgBean {

            public String hash;
            public String url;

            public String getUrl() {
                return url;
            }
        }

        public static class LinkModeBean {

            /**
             * val is a String but the option entries carry an int val, so comparing them needs a
             * conversion.
             */
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public String getVal() {
                return val;
            }

            public static class SelectArrayBean {

                public int val;
                public String alias;

            }
        }

        public static class ListImgBean {

            public String hash;
            public String url;

            public String getUrl() {
                return url;
            }
        }

        public static class LogoImgBean {

            public String hash;
            public String url;

        }
    }
}
