/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): adds Java objects to the page's JavaScript
 * (WebView.addJavascriptInterface).
 */
package com.just.agentweb;

/**
 * AgentWeb also has addJavaObjects for a whole map; this stub does not.
 */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String k, Object v);
}
