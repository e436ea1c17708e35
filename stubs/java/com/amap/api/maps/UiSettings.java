/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): the map's UI switches.
 * No setter is called yet by the code built so far, so none is here.
 */
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }
}
