/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb, not served): builds an android.webkit.WebView, adds it to the
 * given parent with the given LayoutParams and loads URLs/HTML into it (under Robolectric the WebView records
 * what it loaded). ready() turns on JavaScript and DOM storage as the library's default settings do; the
 * given com.just.agentweb.WebViewClient (or a plain one) handles the pages. Also: JS interfaces, quick JS
 * calls, lifecycle passing, back navigation. Not done: progress indicator (useDefaultIndicator shows none),
 * file chooser, downloads, permission and security checks, error pages.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class AgentWeb {

    private final WebView webView;

    private AgentWeb(CommonBuilder builder) {
        this.webView = new WebView(builder.activity);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new android.webkit.WebViewClient());
        if (builder.layoutParams != null) {
            // The WebView goes straight into the given parent. The library first wraps it in its
            // own frame layout, which also holds the progress indicator, so
            // getWebView().getParent() is that parent here and not a wrapper.
            builder.parent.addView(webView, builder.layoutParams);
        } else {
            builder.parent.addView(webView);
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    void ready() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            getUrlLoader().loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String k, Object v) {
                webView.addJavascriptInterface(v, k);
                return this;
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method) {
                quickCallJs(method, new String[0]);
            }

            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder(method).append('(');
                if (params != null) {
                    for (int i = 0; i < params.length; i++) {
                        if (i > 0) {
                            js.append(',');
                        }
                        js.append(quote(params[i]));
                    }
                }
                js.append(')');
                webView.evaluateJavascript(js.toString(), null);
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Back key: goes back in the WebView's history; false when there is none. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private static String quote(String param) {
        if (param == null) {
            return "null";
        }
        return "\"" + param.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            if (v == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new IndicatorBuilder(new CommonBuilder(activity, v, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            this.commonBuilder = commonBuilder;
        }

        public CommonBuilder useDefaultIndicator() {
            return commonBuilder;
        }

        public CommonBuilder closeIndicator() {
            return commonBuilder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
