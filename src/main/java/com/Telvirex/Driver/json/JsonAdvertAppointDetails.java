/*
 * Maps an advert detail response whose data is a list of entries. Each entry has an id, code,
 * link, name, content, remarks, three images and two times. The classes have no getters. Instead
 * every nested type overrides toString, and DataBean.toString concatenates those nested strings,
 * so printing an entry shows its whole tree on one brace-delimited line.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonAdvertAppointDetails {

    public int code;
    public String msg;
    /**
     * Unlike the single data object in JsonAdverDetails, data here is a list, read through the
     * public field.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String advert_code;
        public String link;
        public String name;
        public String content;
        public String remarks;
        public CoverImgBean cover_img;
        public LogoImgBean logo_img;
        public ListImgBean list_img;
        public TimeBean time;
        public EditTimeBean edit_time;

        @Override
        public String toString() {
            // Null fields print as the text null. A null name gives name='null', and a null nested
            // bean gives cover_img=null rather than braces.
            return "{" +
                    "id='" + id + '\'' +
                    ", advert_code='" + advert_code + '\'' +
                    ", link='" + link + '\'' +
                    ", name='" + name + '\'' +
                    ", content='" + content + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", cover_img=" + cover_img +
                    ", logo_img=" + logo_img +
                    ", list_img=" + list_img +
                    ", time=" + time +
                    ", edit_time=" + edit_time +
                    '}';
        }

        public static class CoverImgBean {

            public String hash;
            public String url;

            @Override
            public String toString() {
                // With hash "h" and url "u" this yields {hash='h', url='u'}; the logo and list
                // image beans print the same way.
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class LogoImgBean {

            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class ListImgBean {

            public String hash;
            public String url;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class TimeBean {

            /**
             * This time bean has no mdHi field, unlike those in the other responses, so its string
             * form lists only stamp, YmdHis and Ymd.
             */
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        public static class EditTimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }
    }
}
