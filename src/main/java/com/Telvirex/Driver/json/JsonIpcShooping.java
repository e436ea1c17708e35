/*
 * Wraps a response with a count and a list of shops, each with lat and lng as text, a name, a
 * phone, an image hash and url, and a shop code. Getters cover the code and the coordinates. Name,
 * phone and image are read from fields.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonIpcShooping {

    public int code;
    public String msg;
    /**
     * Is a separate int that no code ties to the length of data.
     */
    public int count;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String lng;
        public String lat;
        public String shop_name;
        public String phone;
        public ShopImgBean shop_img;
        public String ipc_shopping_code;

        public String getIpcShoppingCode() {
            return ipc_shopping_code;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public static class ShopImgBean {
            public String hash;
            public String url;
        }
    }
}
