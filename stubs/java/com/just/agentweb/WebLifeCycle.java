/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): passes the Activity's lifecycle to the WebView
 * (onResume/resumeTimers, onPause/pauseTimers, onDestroy removes and destroys it).
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
