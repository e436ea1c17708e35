/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): the WebViewClient class apps subclass and hand to
 * AgentWeb's builder. Here it is a plain android.webkit.WebViewClient (the library puts its middleware
 * chain in between).
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {

    public WebViewClient() {
    }
}
