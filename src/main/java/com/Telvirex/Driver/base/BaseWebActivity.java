/*
 * Base for screens that show a web page under a toolbar. onCreate sets the shared shell layout,
 * gives the toolbar a back icon that finishes the screen, inflates the subclass layout into
 * content_container, binds it and calls initViews. A subclass calls initAgentWeb to load its URL;
 * the pause, resume and destroy overrides forward to the web view only after that, since agentWeb
 * stays null until then.
 */
package com.Telvirex.Driver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;
import com.just.agentweb.AgentWeb;

/**
 * Web page with a title bar: the subclass layout goes into content_container; the title bar has a share button on the right (hidden by default)
 */
public abstract class BaseWebActivity extends ParentActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public View actionView;
    public LinearLayout contentContainer;
    public AgentWeb agentWeb;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title);
        actionView = findViewById(R.id.share_btn);
        contentContainer = findViewById(R.id.content_container);
        toolbar.setNavigationIcon(R.drawable.ico_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The subclass layout is attached straight to contentContainer, and the returned view is
        // what gets bound.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), contentContainer, true);
        // Binding against the inflated view means subclass fields come from their own layout; the
        // toolbar, title and share button are looked up above instead.
        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * Opens the web page inside parent
     */
    public void initAgentWeb(LinearLayout parent, String url) {
        // The web view fills parent, shows the default progress indicator and starts loading url
        // at once; calling this again replaces the agentWeb field.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
        // The web view pauses before the activity does, and it is destroyed before the activity
        // below, in the same order.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
