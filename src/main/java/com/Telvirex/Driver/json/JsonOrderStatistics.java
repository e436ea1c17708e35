/*
 * Holds a statistics response whose data has four num/money pairs (dispatch, natural, wait_model
 * and total) plus a seven_day_order list. The four pairs keep num and money as Strings, while each
 * seven_day_order entry holds them as doubles, so code that combines the two must convert one
 * side. Every getter returns the stored reference, so a missing key surfaces as null.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderStatistics {


    /**
     * Declared as a String here, whereas several other response classes in this package declare
     * code as an int, so comparisons here need string equality.
     */
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        public DispatchBean dispatch;
        public NaturalBean natural;
        public WaitModelBean wait_model;
        public TotalBean total;
        public List<SevenDayOrderBean> seven_day_order;

        public DispatchBean getDispatch() {
            return dispatch;
        }

        public NaturalBean getNatural() {
            return natural;
        }

        public WaitModelBean getWaitModel() {
            return wait_model;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<SevenDayOrderBean> getSevenDayOrder() {
            return seven_day_order;
        }


        /**
         * DispatchBean, NaturalBean, WaitModelBean and TotalBean have the same shape but are
         * distinct types, so one cannot stand in for another.
         */
        public static class DispatchBean {

            public String num;
            public String money;


            public String getNum() {
                return num;
            }


            public String getMoney() {
                return money;
            }

        }

        public static class NaturalBean {

            public String num;
            public String money;


            public String getNum() {
                return num;
            }


            public String getMoney() {
                return money;
            }

        }

        public static class WaitModelBean {

            public String num;
            public String money;


            public String getNum() {
                return num;
            }


            public String getMoney() {
                return money;
            }

        }

        public static class TotalBean {

            public String num;
            public String money;


            public String getNum() {
                return num;
            }


            public String getMoney() {
                return money;
            }

        }

        /**
         * Because num and money are doubles, a missing key reads 0.0, the same as a day that
         * really had nothing.
         */
        public static class SevenDayOrderBean {

            public String week_time;
            public double num;
            public double money;


            public String getWeekTime() {
                return week_time;
            }

            public double getNum() {
                return num;
            }


            public double getMoney() {
                return money;
            }

        }
    }
}
