/*
 * Holds a count and a result list of entries whose distance, coordinates, counts and price are all
 * Strings. Getters exist only for count, the list, lat, lng and positioning_reward_code.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonRedPacketInfo {



    /**
     * This count is stored apart from result, and nothing here ties it to result.size().
     */
    public int count;
    public List<ResultBean> result;

    public int getCount() {
        return count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * distance, num, price and surplus_num have no getters and are read through the fields as
         * text.
         */
        public String distance;
        public String lat;
        public String lng;
        public String num;
        public String positioning_reward_code;
        public String price;
        public String surplus_num;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPositioningRewardCode() {
            return positioning_reward_code;
        }
    }
}
