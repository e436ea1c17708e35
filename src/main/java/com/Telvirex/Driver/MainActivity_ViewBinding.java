/*
 * Ties MainActivity's views to its fields and clicks using ButterKnife helpers. The constructor
 * looks up each view by resource ID inside source, casts it to the field's type and stores it on
 * target. For clickable views it also keeps the view in a field of this binding and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears target's fields,
 * removes every listener and drops the kept views. It succeeds only once, because a second call
 * finds target already null and throws.
 */
package com.Telvirex.Driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements Unbinder so the owner can release every binding through a single unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  public MainActivity target;

  /**
   * Each view field in this binding keeps a clicked view only so unbind can remove its listener.
   * For the views bound just for clicks, such as main_earn and main_open_setting, it is the only
   * reference, since target gets no field for them.
   */
  public View viewMainHot;

  public View viewMainPartner;

  public View viewMainOrderState;

  public View viewWorkTodayMoney;

  public View viewWorkOrderNum;

  public View viewAccountStatusValue;

  public View viewMainIpc;

  public View viewDriverWorkspaceImg;

  public View viewUserIconImg;

  public View viewDriverLicenceImg;

  public View viewMainEarn;

  public View viewNowAddressLinear;

  public View viewMainDriverPerform;

  public View viewMainDriverData;

  public View viewMainDriverRest;

  public View viewMainDriverCar;

  public View viewMainOpenSetting;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the ID is missing or the view is not of the given class, so binding stops at the first
    // failing view.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.main_map_view, "field 'mapView'", MapView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'bannerView'", BannerViewPager.class);
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    // For clickable fields the lookup is split. findRequiredView fetches the raw View once,
    // castView types it for target's field, and the same untyped reference is reused for the
    // viewMainHot field and the listener.
    view = Utils.findRequiredView(source, R.id.main_hot, "field 'main_hot' and method 'onViewClicked'");
    target.main_hot = Utils.castView(view, R.id.main_hot, "field 'main_hot'", TextView.class);
    viewMainHot = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view along; v
    // is the only input that tells the shared onViewClicked handler which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_partner, "field 'main_partner' and method 'onViewClicked'");
    target.main_partner = Utils.castView(view, R.id.main_partner, "field 'main_partner'", TextView.class);
    viewMainPartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order_state, "field 'main_order_state' and method 'onViewClicked'");
    target.main_order_state = Utils.castView(view, R.id.main_order_state, "field 'main_order_state'", TextView.class);
    viewMainOrderState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so the binding keeps no reference of its own and unbind only nulls
    // target's field.
    target.main_message = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'main_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_today_money, "field 'work_today_money' and method 'onViewClicked'");
    target.work_today_money = Utils.castView(view, R.id.work_today_money, "field 'work_today_money'", TextView.class);
    viewWorkTodayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_order_num, "field 'work_order_num' and method 'onViewClicked'");
    target.work_order_num = Utils.castView(view, R.id.work_order_num, "field 'work_order_num'", TextView.class);
    viewWorkOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.work_order_time = Utils.findRequiredViewAsType(source, R.id.work_order_time, "field 'work_order_time'", TextView.class);
    target.now_address = Utils.findRequiredViewAsType(source, R.id.now_address, "field 'now_address'", TextView.class);
    // Same split lookup as above; the listener set here is removed again through
    // viewAccountStatusValue in unbind.
    view = Utils.findRequiredView(source, R.id.account_status_value, "field 'account_status_value' and method 'onViewClicked'");
    target.account_status_value = Utils.castView(view, R.id.account_status_value, "field 'account_status_value'", TextView.class);
    viewAccountStatusValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ipc, "field 'main_ipc' and method 'onViewClicked'");
    target.main_ipc = Utils.castView(view, R.id.main_ipc, "field 'main_ipc'", TextView.class);
    viewMainIpc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driver_name = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driver_name'", TextView.class);
    target.work_space_ll = Utils.findRequiredViewAsType(source, R.id.work_space_ll, "field 'work_space_ll'", LinearLayout.class);
    // Cast to ImageView rather than TextView, so the layout element behind driver_workspace_img
    // must be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.driver_workspace_img, "field 'driver_workspace_img' and method 'onViewClicked'");
    target.driver_workspace_img = Utils.castView(view, R.id.driver_workspace_img, "field 'driver_workspace_img'", ImageView.class);
    viewDriverWorkspaceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driver_status = Utils.findRequiredViewAsType(source, R.id.driver_status, "field 'driver_status'", TextView.class);
    target.driver_states_ll = Utils.findRequiredViewAsType(source, R.id.driver_states_ll, "field 'driver_states_ll'", LinearLayout.class);
    // Cast to ConstraintLayout; a layout element of another class makes the cast check throw
    // instead of assigning.
    target.work_linear = Utils.findRequiredViewAsType(source, R.id.work_linear, "field 'work_linear'", ConstraintLayout.class);
    // The resource ID is user_icon_img but the target field is userIconImg; the description string
    // names the field, so an error message points at the right member.
    view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'userIconImg' and method 'onViewClicked'");
    target.userIconImg = Utils.castView(view, R.id.user_icon_img, "field 'userIconImg'", AppCompatImageView.class);
    viewUserIconImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_licence_img, "field 'driver_licence_img' and method 'onViewClicked'");
    target.driver_licence_img = Utils.castView(view, R.id.driver_licence_img, "field 'driver_licence_img'", ImageView.class);
    viewDriverLicenceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks. The description names just the method, target
    // receives no field, and the kept reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.main_earn, "method 'onViewClicked'");
    viewMainEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_address_linear, "method 'onViewClicked'");
    viewNowAddressLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_driver_perform, "method 'onViewClicked'");
    viewMainDriverPerform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_driver_data, "method 'onViewClicked'");
    viewMainDriverData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_driver_rest, "method 'onViewClicked'");
    viewMainDriverRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_driver_car, "method 'onViewClicked'");
    viewMainDriverCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the click bindings; each view given a listener in this constructor has a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.main_open_setting, "method 'onViewClicked'");
    viewMainOpenSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so the nulling below can still reach the
    // activity.
    MainActivity target = this.target;
    // A null target means unbind already ran. Throwing here also keeps the listener removals below
    // from dereferencing view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so any later call fails at the check above.
    this.target = null;

    // Each view field bound on the activity is set to null so the activity no longer holds these
    // views after unbinding.
    target.mapView = null;
    target.bannerView = null;
    target.sliding_layout = null;
    target.main_hot = null;
    target.main_partner = null;
    target.main_order_state = null;
    target.main_message = null;
    target.work_today_money = null;
    target.work_order_num = null;
    target.work_order_time = null;
    target.now_address = null;
    target.account_status_value = null;
    target.main_ipc = null;
    target.driver_name = null;
    target.work_space_ll = null;
    target.driver_workspace_img = null;
    target.driver_status = null;
    target.driver_states_ll = null;
    target.work_linear = null;
    target.userIconImg = null;
    target.driver_licence_img = null;

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable. The listener is removed first, and then this binding's own reference is dropped.
    viewMainHot.setOnClickListener(null);
    viewMainHot = null;
    viewMainPartner.setOnClickListener(null);
    viewMainPartner = null;
    viewMainOrderState.setOnClickListener(null);
    viewMainOrderState = null;
    viewWorkTodayMoney.setOnClickListener(null);
    viewWorkTodayMoney = null;
    viewWorkOrderNum.setOnClickListener(null);
    viewWorkOrderNum = null;
    viewAccountStatusValue.setOnClickListener(null);
    viewAccountStatusValue = null;
    viewMainIpc.setOnClickListener(null);
    viewMainIpc = null;
    viewDriverWorkspaceImg.setOnClickListener(null);
    viewDriverWorkspaceImg = null;
    viewUserIconImg.setOnClickListener(null);
    viewUserIconImg = null;
    viewDriverLicenceImg.setOnClickListener(null);
    viewDriverLicenceImg = null;
    viewMainEarn.setOnClickListener(null);
    viewMainEarn = null;
    viewNowAddressLinear.setOnClickListener(null);
    viewNowAddressLinear = null;
    viewMainDriverPerform.setOnClickListener(null);
    viewMainDriverPerform = null;
    viewMainDriverData.setOnClickListener(null);
    viewMainDriverData = null;
    viewMainDriverRest.setOnClickListener(null);
    viewMainDriverRest = null;
    viewMainDriverCar.setOnClickListener(null);
    viewMainDriverCar = null;
    // A new click binding added to the constructor needs a matching pair of lines here, otherwise
    // its listener, and the target it captures, outlive unbind.
    viewMainOpenSetting.setOnClickListener(null);
    viewMainOpenSetting = null;
  }
}
