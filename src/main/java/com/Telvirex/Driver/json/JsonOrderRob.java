/*
 * Carries a single orderType string, which is null until assigned.
 */
package com.Telvirex.Driver.json;

public class JsonOrderRob {


    public String orderType;

}
