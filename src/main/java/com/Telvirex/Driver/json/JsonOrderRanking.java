/*
 * Holds a ranking response: count, code and msg around a list of entries, each giving count_num,
 * name, an int ranking and driver_code.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderRanking {


    public int count;
    public int code;
    public String msg;
    public List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }


    public static class DataBean {

        public String count_num;
        public String name;
        /**
         * As an int, this reads 0 for an entry without the key.
         */
        public int ranking;
        public String driver_code;

        public String getCountNum() {
            return count_num;
        }

        public String getName() {
            return name;
        }

    }
}
