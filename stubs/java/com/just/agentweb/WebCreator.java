/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): gives the WebView that AgentWeb created.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * AgentWeb's WebCreator also has create(); this stub does not.
 */
public interface WebCreator {
    WebView getWebView();
}
