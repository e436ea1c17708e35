/*
 * Maps a list response of records, each with a description, an amount and a time; count sits at
 * the top level beside data.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonBonusAtyInfo {

    public int code;
    public int count;
    public String msg;
    public List<Data> data;

    public int getCount() {
        return count;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String description;
        /**
         * amount is a String, so any sum over records needs parsing first.
         */
        public String amount;
        public TimeBean time;

        public String getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public TimeBean getTime() {
            return time;
        }

        /**
         * Only mdHi has a getter. toString prints all four values, e.g. {stamp='1', YmdHis='a',
         * Ymd='b', mdHi='c'}, with null ones shown as 'null'.
         */
        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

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
    }
}
