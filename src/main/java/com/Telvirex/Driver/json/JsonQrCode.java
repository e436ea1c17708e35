/*
 * Holds a String code, a msg, and a data list of strings that getData returns as-is.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonQrCode {


    public String code;
    public String msg;
    public List<String> data;

    public List<String> getData() {
        return data;
    }


}
