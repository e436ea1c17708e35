/*
 * Holds a wallet reply: code and msg beside a DataBean of thirteen String fields, read through
 * getters that return them unchanged.
 */
package com.Telvirex.Driver.json;

public class JsonWallet {

    public DataBean data;
    public String msg;
    public int code;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All fields are text, so arithmetic on balance, cash or frozen needs parsing first, e.g.
         * new BigDecimal("10.50").add(new BigDecimal("2.25")) gives 12.75; is_freeze is likewise a
         * String, not a boolean.
         */
        public String bond;
        public String remarks;
        public String driver_code;
        public String cashing;
        public String id;
        public String insurance;
        public String frozen;
        public String cash;
        public String balance;
        public String is_freeze;
        public String balance_frozen;
        public String unbalance_frozen;
        public String connect;

        public String getBalance() {
            return balance;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getCashing() {
            return cashing;
        }

        public String getBalanceFrozen() {
            return balance_frozen;
        }

        public String getUnbalanceFrozen() {
            return unbalance_frozen;
        }

        public String getConnect() {
            return connect;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIsFreeze() {
            return is_freeze;
        }


        /**
         * Prints only id, driver_code, bond, balance, cash, frozen, cashing and insurance;
         * remarks, is_freeze, balance_frozen, unbalance_frozen and connect never appear, and a
         * null field shows as the word null.
         */
        @Override
        public String toString() {
            return "{" +
                    "id='" + id + '\'' +
                    ", driver_code='" + driver_code + '\'' +
                    ", bond='" + bond + '\'' +
                    ", balance='" + balance + '\'' +
                    ", cash='" + cash + '\'' +
                    ", frozen='" + frozen + '\'' +
                    ", cashing='" + cashing + '\'' +
                    ", insurance='" + insurance + '\'' +
                    '}';
        }
    }
}
