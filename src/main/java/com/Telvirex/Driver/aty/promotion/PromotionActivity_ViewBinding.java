/*
 * Binds the promotion list's refresh layout and RecyclerView into the activity and clears both on
 * unbind.
 */
package com.Telvirex.Driver.aty.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PromotionActivity_ViewBinding implements Unbinder {
    public PromotionActivity target;

    @UiThread
    public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or of another type.
        target.promotion_refresh = Utils.findRequiredViewAsType(source, R.id.promotion_refresh, "field 'promotion_refresh'", SmartRefreshLayout.class);
        target.promotion_recycle = Utils.findRequiredViewAsType(source, R.id.promotion_recycle, "field 'promotion_recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionActivity target = this.target;
        // A repeated unbind fails, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields return to null, so activity code run after unbind would see null views.
        target.promotion_refresh = null;
        target.promotion_recycle = null;
    }
}
