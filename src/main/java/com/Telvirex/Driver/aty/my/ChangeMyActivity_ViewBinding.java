/*
 * Connects ChangeMyActivity to its layout. The constructor looks up each view by id in source,
 * assigns it to the matching activity field, and routes clicks on nine views to onViewClicked.
 * Four views serve as both a field and a click target, and the other five click targets are kept
 * only in this object's view fields. unbind undoes this once: it clears the activity's fields,
 * removes every click listener and drops the references, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ChangeMyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public ChangeMyActivity target;

    /**
     * Kept only so unbind can remove each click listener and release the view.
     */
    public View viewUserNameNumber;
    public View viewAddressNumber;
    public View viewUrgentName;
    public View viewUrgentPhone;
    public View viewCityCode;
    public View viewBack;
    public View viewAvatar;
    public View viewUserPhone;
    public View viewUserSex;

    @UiThread
    public ChangeMyActivity_ViewBinding(ChangeMyActivity target, View source) {
        this.target = target;

        View view;
        // The Utils.findRequired calls throw IllegalStateException, naming the quoted field or
        // method, when the id is missing from source or the view has another type. The layout must
        // therefore contain every id bound here.
        target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'userPhoneNumber'", TextView.class);
        // Looked up once and used both as the activity field and as the click target.
        view = Utils.findRequiredView(source, R.id.user_name_number, "field 'userNameNumber' and method 'onViewClicked'");
        target.userNameNumber = Utils.castView(view, R.id.user_name_number, "field 'userNameNumber'", TextView.class);
        viewUserNameNumber = view;
        // Forwards to onViewClicked. DebouncingOnClickListener drops clicks that arrive before its
        // posted re-enable runs, and this happens ahead of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userSexNumber = Utils.findRequiredViewAsType(source, R.id.user_sex_number, "field 'userSexNumber'", TextView.class);
        target.user_img_value = Utils.findRequiredViewAsType(source, R.id.user_img_value, "field 'user_img_value'", ImageView.class);
        target.cityCodeNumber = Utils.findRequiredViewAsType(source, R.id.city_code_number, "field 'cityCodeNumber'", TextView.class);
        target.urgentNameNumber = Utils.findRequiredViewAsType(source, R.id.urgent_name_number, "field 'urgentNameNumber'", TextView.class);
        target.urgentPhoneNumber = Utils.findRequiredViewAsType(source, R.id.urgent_phone_number, "field 'urgentPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_number, "field 'addressNumber' and method 'onViewClicked'");
        target.addressNumber = Utils.castView(view, R.id.address_number, "field 'addressNumber'", TextView.class);
        viewAddressNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.urgent_name, "field 'urgentName' and method 'onViewClicked'");
        target.urgentName = Utils.castView(view, R.id.urgent_name, "field 'urgentName'", TextView.class);
        viewUrgentName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.urgent_phone, "field 'urgentPhone' and method 'onViewClicked'");
        target.urgentPhone = Utils.castView(view, R.id.urgent_phone, "field 'urgentPhone'", TextView.class);
        viewUrgentPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // city_code, back, avatar, user_phone and user_sex have no activity field and are bound
        // only for clicks.
        view = Utils.findRequiredView(source, R.id.city_code, "method 'onViewClicked'");
        viewCityCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar, "method 'onViewClicked'");
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_phone, "method 'onViewClicked'");
        viewUserPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_sex, "method 'onViewClicked'");
        viewUserSex = view;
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
        // Copied into a local before the field is nulled, so the rest of unbind still reaches the
        // activity.
        ChangeMyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the activity stop holding views after unbind; any use of them
        // afterwards finds null.
        target.userPhoneNumber = null;
        target.userNameNumber = null;
        target.userSexNumber = null;
        target.user_img_value = null;
        target.cityCodeNumber = null;
        target.urgentNameNumber = null;
        target.urgentPhoneNumber = null;
        target.addressNumber = null;
        target.userName = null;
        target.urgentName = null;
        target.urgentPhone = null;
        target.address = null;

        // Removing each listener drops the anonymous listener's hold on target. The constructor
        // always sets these view fields, so they are non-null here on the first call.
        viewUserNameNumber.setOnClickListener(null);
        viewUserNameNumber = null;
        viewAddressNumber.setOnClickListener(null);
        viewAddressNumber = null;
        viewUrgentName.setOnClickListener(null);
        viewUrgentName = null;
        viewUrgentPhone.setOnClickListener(null);
        viewUrgentPhone = null;
        viewCityCode.setOnClickListener(null);
        viewCityCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewUserPhone.setOnClickListener(null);
        viewUserPhone = null;
        viewUserSex.setOnClickListener(null);
        viewUserSex = null;
    }
}
