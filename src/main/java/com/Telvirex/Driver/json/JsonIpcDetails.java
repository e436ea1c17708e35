/*
 * Wraps a response with one shop record: name, phone, lat and lng as text, counts as strings, an
 * image hash and url, a city and a time. Only driver_count, phone and shop_name have getters.
 * description, materiel_remarks and remarks are typed Object, so check their runtime type before
 * casting.
 */
package com.Telvirex.Driver.json;

public class JsonIpcDetails {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public Object description;
        public ShopImgBean shop_img;
        /**
         * driver_num, driver_count and day_out_num are strings, so numeric use needs a parse that
         * can fail.
         */
        public String driver_num;
        public String is_del;
        public TimeBean time;
        public String ipc_shopping_code;
        public String driver_code;
        public String shop_name;
        public String driver_count;
        public String lat;
        public String lng;
        public Object materiel_remarks;
        public Object remarks;
        public String phone;
        public String day_out_num;
        public CityBean city;

        public String getDriverCount() {
            return driver_count;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopName() {
            return shop_name;
        }

        public static class ShopImgBean {
            public String hash;
            public String url;
        }

        public static class TimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;
        }

        public static class CityBean{
            public String city_code;
            public String name;
        }
    }
}
