/*
 * Holds a title and value pair as two public strings; getters and setters read and write them
 * directly.
 */
package com.Telvirex.Driver.json.run;

public class JsonMoneyDetails {

    public String title;
    public String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
