/*
 * Supplies AMap with a custom info window for a marker. getInfoWindow first stores the marker's
 * title, then inflates map_info_window_view and puts that title into its text view.
 * getInfoContents returns null.
 */
package com.tellevik.upbc.cashier.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseApplication;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * @description: 处理自定义的InfoWindow适配器
 **/
public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    public Context context = BaseApplication.getInstance().getBaseContext();

    public String title;

    public TextView infoTextView;

    public final void updateTitle(Marker marker) {
        title = marker.getTitle();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The title has to be stored before createInfoView reads it; a new view is inflated on
        // every call.
        updateTitle(marker);
        return createInfoView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @NonNull
    public final View createInfoView() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with no parent, so the layout is not attached to any view hierarchy here.
        View infoView = inflater.inflate(R.layout.map_info_window_view, null);
        this.infoTextView = (TextView) infoView.findViewById(R.id.info_text_view);
        this.infoTextView.setText(this.title);
        return infoView;
    }

}
