/*
 * Carries a phone and a name as two public Strings, with no accessors.
 */
package com.Telvirex.Driver.json;

public class JsonWithInfo {

    public String phone;

    public String name;
}
