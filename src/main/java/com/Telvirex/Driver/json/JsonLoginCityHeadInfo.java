/*
 * Pairs an alias with a list of JsonLoginCityInfo entries; setHeadList stores the caller's list
 * itself, so later changes to that list show here.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonLoginCityHeadInfo {

    public String alias;
    public List<JsonLoginCityInfo> headList;

    public String getAlias() {
        return alias;
    }

    public List<JsonLoginCityInfo> getHeadList() {
        return headList;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setHeadList(List<JsonLoginCityInfo> headList) {
        this.headList = headList;
    }
}
