/*
 * Binds NoticeActivity's recycler view and refresh layout by id and clears both fields again on
 * unbind. Both lookups are required and type-checked, so a missing view or one of another class
 * fails when binding rather than on first use.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 公告消息界面
 */
public class NoticeActivity_ViewBinding implements Unbinder {

    public NoticeActivity activity;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity activity, View source) {
        this.activity = activity;
        activity.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", RecyclerView.class);
        activity.notice_refresh = Utils.findRequiredViewAsType(source, R.id.notice_refresh, "field 'notice_refresh'", SmartRefreshLayout.class);       }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity activity = this.activity;
        // After the first unbind activity is null, so a second call throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.noticeView = null;
        activity.notice_refresh = null;
    }
}
