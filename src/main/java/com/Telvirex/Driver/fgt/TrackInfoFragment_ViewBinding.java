/*
 * Sets TrackInfoFragment's track_map field to the TextureMapView found under R.id.track_map, and
 * clears it again in unbind. A second unbind throws IllegalStateException because target is
 * cleared on the first.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.amap.api.maps.TextureMapView;

public class TrackInfoFragment_ViewBinding implements Unbinder {
  public TrackInfoFragment target;

  @UiThread
  public TrackInfoFragment_ViewBinding(TrackInfoFragment target, View source) {
    this.target = target;

    target.track_map = Utils.findRequiredViewAsType(source, R.id.track_map, "field 'track_map'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.track_map = null;
  }
}
