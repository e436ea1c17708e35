/*
 * Holds a bill reply: DataBean carries count, income and expenditure as numbers plus a list of
 * ResultBean entries, each with a driver, a set of time strings and a mode holding add/sub pairs.
 * Each toString builds brace-wrapped text and calls its children's toString, so printing DataBean
 * prints the whole tree.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonWalletBill {

    public DataBean data;
    public String msg;
    public int code;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is read on its own, and nothing ties it to result.size(); a null result prints as
         * result=null.
         */
        public int count;
        /**
         * income and expenditure are doubles while each ResultBean.amount is a String, so
         * totalling the list means parsing every entry; doubles can also show binary rounding,
         * e.g. 0.1 + 0.2 prints 0.30000000000000004.
         */
        public double income;
        public double expenditure;
        public List<ResultBean> result;

        public int getCount() {
            return count;
        }

        public double getIncome() {
            return income;
        }

        public double getExpenditure() {
            return expenditure;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "{" +
                    "count=" + count +
                    ", income=" + income +
                    ", expenditure=" + expenditure +
                    ", result=" + result +
                    '}';
        }

        /**
         * ResultBean.toString delegates to DriverBean, TimeBean and ModeBean; a null child prints
         * as null rather than failing, since string concatenation turns null into that text.
         */
        public static class ResultBean {

            public String id;
            public String driver_record_code;
            public String amount;
            public String description;
            public String table_name;
            public String record_code;
            public DriverBean driver;
            public TimeBean time;

            public ModeBean mode;

            public String getAmount() {
                return amount;
            }

            public String getDescription() {
                return description;
            }

            public TimeBean getTime() {
                return time;
            }

            @Override
            public String toString() {
                return "{" +
                        "id='" + id + '\'' +
                        ", driver_record_code='" + driver_record_code + '\'' +
                        ", amount='" + amount + '\'' +
                        ", description='" + description + '\'' +
                        ", table_name='" + table_name + '\'' +
                        ", record_code='" + record_code + '\'' +
                        ", driver=" + driver +
                        ", time=" + time +
                        ", mode=" + mode +
                        '}';
            }

            public static class DriverBean {

                public String driver_code;
                public String name;

                @Override
                public String toString() {
                    return "{" +
                            "driver_code='" + driver_code + '\'' +
                            ", name='" + name + '\'' +
                            '}';
                }
            }

            /**
             * getMdHi is the only accessor here, and toString lists stamp first, in a different
             * order from the field declarations.
             */
            public static class TimeBean {

                public String YmdHis;
                public String Ymd;
                public String mdHi;
                public String stamp;

                public String getMdHi() {
                    return mdHi;
                }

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

            public static class ModeBean {

                public String val;
                public String alias;
                /**
                 * Printed through the list's own toString, which calls each
                 * SelectArrayBean.toString to render its add and sub strings.
                 */
                public List<SelectArrayBean> select_array;

                @Override
                public String toString() {
                    return "{" +
                            "val='" + val + '\'' +
                            ", alias='" + alias + '\'' +
                            ", select_array=" + select_array +
                            '}';
                }

                public static class SelectArrayBean {

                    public String add;
                    public String sub;

                    @Override
                    public String toString() {
                        return "{" +
                                "add='" + add + '\'' +
                                ", sub='" + sub + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
