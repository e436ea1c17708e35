/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): calls a JavaScript function of the page
 * (WebView.evaluateJavascript of `method("p1","p2")`, each parameter a quoted string).
 */
package com.just.agentweb;

/**
 * AgentWeb's version also has callJs and a quickCallJs taking a ValueCallback; this stub lacks
 * them.
 */
public interface JsAccessEntrace {
    void quickCallJs(String method);

    void quickCallJs(String method, String... params);
}
