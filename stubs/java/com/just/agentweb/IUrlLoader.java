/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): loads a URL or HTML into AgentWeb's WebView.
 */
package com.just.agentweb;

/**
 * AgentWeb's IUrlLoader also declares reload, stopLoading, loadData and postUrl; this stub does
 * not.
 */
public interface IUrlLoader {
    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
