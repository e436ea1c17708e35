/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): the source of an
 * overlay's tiles.
 */
package com.amap.api.maps.model;

/**
 * Declares no methods in this stub, unlike the SDK's TileProvider, which asks for getTile,
 * getTileWidth and getTileHeight.
 */
public interface TileProvider {
}
