/*
 * Describes a reply carrying an int code, a message and a list of entries. Each entry is a
 * DataBean with text fields and nested beans for time, port, mode, city, company and three images.
 * Nothing here has getters or setters, so fields are public and read directly. Every nested type
 * overrides toString to build brace-wrapped text, and DataBean's toString calls those in turn, so
 * one call renders the whole tree.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonMainNotice {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Every value here is text, including top and weights, so any ordering or numeric use
         * needs parsing by the caller.
         */
        public String id;
        public String article_code;
        public String title;
        public String content;
        public String author;
        public String source;
        public TimeBean time;
        public PortBean port;
        public ModeBean mode;
        public CityBean city;
        public CompanyBean company;
        public String top;
        public String weights;
        public LogoImgBean logo_img;
        public ListImgBean list_img;
        public CoverImgBean cover_img;


        @Override
        public String toString() {
            // String fields are wrapped in single quotes and nested beans are not, since they
            // print their own braces; a null string prints as 'null' and a null bean as null. The
            // order differs from the declarations: images come before time, port, mode, city and
            // company.
            return "{" +
                    "id='" + id + '\'' +
                    ", article_code='" + article_code + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", author='" + author + '\'' +
                    ", source='" + source + '\'' +
                    ", top='" + top + '\'' +
                    ", weights='" + weights + '\'' +
                    ", logo_img=" + logo_img +
                    ", list_img=" + list_img +
                    ", cover_img=" + cover_img +
                    ", time=" + time +
                    ", port=" + port +
                    ", mode=" + mode +
                    ", city=" + city +
                    ", company=" + company +
                    '}';
        }

        /**
         * Holds four strings in the same shape as the time beans of the other reply classes, but
         * as its own nested type it is not interchangeable with them.
         */
        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        ", mdHi='" + mdHi + '\'' +
                        '}';
            }
        }

        /**
         * PortBean and ModeBean share the val, alias and select_array layout but use different
         * element types for the list.
         */
        public static class PortBean {

            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            /**
             * Its toString supplies the text for each element when the enclosing select_array is
             * printed, e.g. driver a and consumer b give {driver='a', consumer='b'}.
             */
            public static class SelectArrayBean {

                public String driver;
                public String consumer;

                @Override
                public String toString() {
                    return "{" +
                            "driver='" + driver + '\'' +
                            ", consumer='" + consumer + '\'' +
                            '}';
                }
            }
        }

        public static class ModeBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            /**
             * A separate type from SelectArrayBean, holding bulletin and news instead of driver
             * and consumer.
             */
            public static class SelectArrayBeanX {

                public String bulletin;
                public String news;

                @Override
                public String toString() {
                    return "{" +
                            "bulletin='" + bulletin + '\'' +
                            ", news='" + news + '\'' +
                            '}';
                }
            }
        }

        /**
         * Worked output: city_code A1 and name X print as {city_code='A1', name='X'}.
         */
        public static class CityBean {

            public String city_code;
            public String name;

            @Override
            public String toString() {
                return "{" +
                        "city_code='" + city_code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Same two-string form as CityBean, with company_code in place of city_code.
         */
        public static class CompanyBean {

            public String company_code;
            public String name;

            @Override
            public String toString() {
                return "{" +
                        "company_code='" + company_code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * LogoImgBean, ListImgBean and CoverImgBean hold the same url and hash pair; each toString
         * prints hash before url, the reverse of the field order.
         */
        public static class LogoImgBean {

            public String url;
            public String hash;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class ListImgBean {

            public String url;
            public String hash;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class CoverImgBean {

            public String url;
            public String hash;

            @Override
            public String toString() {
                return "{" +
                        "hash='" + hash + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
