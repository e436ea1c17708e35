/*
 * Maps a driver bank card list: a code, a msg, a count and a list of cards. Each card holds driver
 * and card codes, bank_card_name, the card number, an address, bank_pic, a status, a time, an id
 * and remarks. Getters return the raw fields unchanged.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonBankList {

    public int code;
    public int count;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String driver_bank_card_code;
        public String driver_code;
        public String bank_card_name;
        public String bank_card_code;
        public String bank_card_no;
        public String address;
        public String bank_pic;
        public StatusBean status;
        public TimeBean time;
        public String id;
        /**
         * remarks is typed Object and its getter returns it as such, so callers must check the
         * runtime type before treating it as text.
         */
        public Object remarks;

        public String getAddress() {
            return address;
        }

        public String getBankCardName() {
            return bank_card_name;
        }

        public String getBankCardNo() {
            return bank_card_no;
        }

        public String getBankPic() {
            return bank_pic;
        }

        public String getDriverBankCardCode() {
            return driver_bank_card_code;
        }

        public Object getRemarks() {
            return remarks;
        }

        public StatusBean getStatus() {
            return status;
        }

        public static class StatusBean {

            /**
             * val is a String while the option entries use an int val; only alias has a getter.
             */
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public String getAlias() {
                return alias;
            }

            public static class SelectArrayBean {

                public int val;
                public String alias;

            }
        }

        public static class TimeBean {

            public String stamp;
            public String YmdHis;
            public String Ymd;
            public String mdHi;

        }
    }
}
