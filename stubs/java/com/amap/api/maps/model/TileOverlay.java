/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a tile overlay that
 * AMap.addTileOverlay made; it keeps its options and draws nothing. remove() takes it off the map.
 */
package com.amap.api.maps.model;

public final class TileOverlay {

    private final TileOverlayOptions options;
    private boolean removed;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    public final TileOverlayOptions getOptions() {
        return options;
    }

    public final void remove() {
        removed = true;
    }

    public final boolean isRemoved() {
        return removed;
    }
}
