/*
 * Stand-in for the AMap search SDK (com.amap.api.services, its searches run on AMap's servers): an input-tips
 * query, the keyword typed and the city whose places come first.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
