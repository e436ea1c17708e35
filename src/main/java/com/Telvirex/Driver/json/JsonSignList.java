/*
 * Holds a code/msg reply listing sign-up offers: data has a count and a result list of ResultBean
 * entries with a title, days, prices, status and codes. All entry values are strings, so prices
 * need parsing before any comparison. The getters return fields as stored.
 */
package com.Telvirex.Driver.json;

import java.util.List;

@SuppressWarnings("unused")
public class JsonSignList {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is an int sent alongside the list and is not tied to result.size() here; result
         * may also be null.
         */
        public int count;
        public List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Price-related values such as preferential_price and final_preferential_price are
         * separate fields, and nothing here derives one from another.
         */
        public static class ResultBean {
            public String id;
            public String title;
            public String full_day;
            public String insurance_money;
            public String preferential_price;
            public String final_preferential_price;
            public String driver_signing_preferential_code;
            public String city_code;
            public String one_price;
            public String status;
            public String is_del;
            public String price;
            public String sub_amount;
            public String time_stamp;

            public String getFullDay() {
                return full_day;
            }

            public String getInsuranceMoney() {
                return insurance_money;
            }

            public String getPreferentialPrice() {
                return preferential_price;
            }

            public String getFinalPreferentialPrice() {
                return final_preferential_price;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
