/*
 * Holds a city_tag and an include string; toString returns include alone, so wherever the object
 * is turned into text only that field appears.
 */
package com.Telvirex.Driver.json;

public class JsonLoginCityInfo {

    public String city_tag;
    public String include;

    public String getCity_tag() {
        return city_tag;
    }

    public String getInclude() {
        return include;
    }

    public void setCity_tag(String cityTag) {
        this.city_tag = cityTag;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    @Override
    public String toString() {
        return this.include;
    }
}
