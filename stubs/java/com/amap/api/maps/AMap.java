/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): the map controller of a
 * MapView. It keeps the markers added and the camera position in plain fields and draws nothing.
 * The first camera position is the SDK's default (Beijing, zoom 10). Marker.showInfoWindow() puts the
 * InfoWindowAdapter's view on the MapView; a tile overlay keeps its options (e.g. a heat map's points).
 * Polylines and polygons are kept like markers (each keeps its points); clear() removes markers and polylines. A
 * maximum zoom level caps the zoom of later camera moves; animateCamera moves the camera at once. The
 * my-location layer, traffic layer and touch listener only keep what they are given: the stand-in locates
 * nothing itself (the app's own location comes from AMapLocationClient), so no my-location change is
 * reported; a touch on the MapView reaches the touch listener. A tap (down and up within the touch slop) on a
 * clickable marker calls the marker-click listener with it: the marker's icon stands above its point (the
 * Projection of the current camera), centred, the last added on top; a marker without an icon counts as the
 * SDK's default pin, taken as 48 x 48 px.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import android.graphics.Point;
import android.location.Location;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10.0F, 0.0F, 0.0F);
    private int nextMarkerId = 1;
    private final MapView mapView;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private View infoWindow;
    private float maxZoomLevel = 20.0F;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMapTouchListener onMapTouchListener;
    private float downX;
    private float downY;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The map calls it when a marker is tapped. */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        return new TileOverlay(options);
    }

    private void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        if (marker == null || infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        infoWindow = view != null ? view : infoWindowAdapter.getInfoContents(marker);
        if (infoWindow != null) {
            mapView.addView(infoWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(options, "Marker" + nextMarkerId++, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /** Markers added and not removed, in the order they were added. */
    public final List<Marker> getMapScreenMarkers() {
        // The SDK returns only the markers inside the visible map area. This stub returns every
        // marker that has not been removed, wherever it lies.
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update != null) {
            CameraPosition moved = update.applyTo(cameraPosition);
            cameraPosition = new CameraPosition(moved.target, Math.min(moved.zoom, maxZoomLevel), moved.tilt, moved.bearing);
        }
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void setMaxZoomLevel(float zoom) {
        maxZoomLevel = zoom;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Polygons added and not removed, in the order they were added. */
    public final List<Polygon> getPolygons() {
        List<Polygon> shown = new ArrayList<>();
        for (Polygon polygon : polygons) {
            if (!polygon.isRemoved()) {
                shown.add(polygon);
            }
        }
        return shown;
    }

    /** Polylines added and not removed, in the order they were added. */
    public final List<Polyline> getPolylines() {
        List<Polyline> shown = new ArrayList<>();
        for (Polyline polyline : polylines) {
            if (!polyline.isRemoved()) {
                shown.add(polyline);
            }
        }
        return shown;
    }

    /** Removes every marker and polyline (the my-location layer is not a marker here, so the flag changes nothing). */
    public final void clear(boolean keepMyLocation) {
        // Polygons are left in place here, so they still appear in getPolygons() after clear().
        // The SDK's clear() removes every overlay from the map, polygons included.
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
        showInfoWindow(null);
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (listener != null && !myLocationListeners.contains(listener)) {
            myLocationListeners.add(listener);
        }
    }

    public final void removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.remove(listener);
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public final Projection getProjection() {
        return new Projection(cameraPosition, mapView.getWidth(), mapView.getHeight());
    }

    /** The MapView hands each touch here. */
    final void touched(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onMarkerClickListener != null
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop()) {
            List<Marker> shown = getMapScreenMarkers();
            Projection projection = getProjection();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Marker marker = shown.get(i);
                Point at = projection.toScreenLocation(marker.getPosition());
                BitmapDescriptor icon = marker.getOptions().getIcon();
                int width = icon == null ? 48 : icon.getWidth();
                int height = icon == null ? 48 : icon.getHeight();
                if (marker.isClickable() && Math.abs(event.getX() - at.x) <= width / 2f
                        && event.getY() <= at.y && event.getY() >= at.y - height) {
                    onMarkerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
    }
}
