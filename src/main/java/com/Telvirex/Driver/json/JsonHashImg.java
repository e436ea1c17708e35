/*
 * Wraps a response whose data carries one image hash string, read through getData().getImgHash().
 * getData returns null when data was never set.
 */
package com.Telvirex.Driver.json;

public class JsonHashImg {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String img_hash;

        public String getImgHash() {
            return img_hash;
        }
    }
}
