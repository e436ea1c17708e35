/*
 * Maps a list of card modes, each a type and a name, with getters for both.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverCardMode {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String type;
        public String name;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            // Returns only the name, so the string form of an entry is the name alone, or null
            // when unset.
            return name;
        }
    }
}
