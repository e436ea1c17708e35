/*
 * Holds a single exchange_money string, returned unchanged by its getter.
 */
package com.Telvirex.Driver.json;

public class JsRequestBean {

    public String exchange_money;

    public String getExchangeMoney() {
        return exchange_money;
    }
}
