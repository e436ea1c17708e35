/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): what a tile overlay
 * draws from (its tile provider), set fluently and read back.
 */
package com.amap.api.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public final TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public final TileProvider getTileProvider() {
        return tileProvider;
    }
}
