/*
 * Hosts one AgentWeb page whose address comes from the "url" intent extra. The toolbar arrow,
 * hardware keys and the pause, resume and destroy events are all passed to the web view, so back
 * steps through the page history before the activity closes. Page script can close the activity by
 * calling backToAPP on the JavaScript object named "android". agentWeb is created once in loadUrl
 * and cleared in onDestroy, and every other method checks it for null first.
 */
package com.Telvirex.Driver.aty

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.Telvirex.Driver.R
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb

class SignLaKaLaWebViewActivity : AppCompatActivity() {
    var agentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_lakala_webview_layout)

        ImmersionBar.with(this)
            .statusBarColor(R.color.ns_radio_group_text_color_selector)
            .statusBarView(findViewById<View>(R.id.remarks_view))
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(false)
            .init()

        findViewById<Toolbar>(R.id.lakala_toolbar).setNavigationOnClickListener {
            if (agentWeb != null) {
                // back() returns false when the web history has nothing to go back to, and only
                // then does the activity finish.
                if (!agentWeb!!.back())
                    finish()
            } else {
                finish()
            }
        }

        findViewById<Toolbar>(R.id.lakala_toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24)

        // The extra may be null, and it is passed to loadUrl as it is.
        loadUrl(intent.getStringExtra("url"))

    }

    override fun onDestroy() {
        super.onDestroy()
        if (agentWeb != null) {
            agentWeb?.webLifeCycle?.onDestroy()
            // After it is set to null, later key and lifecycle callbacks take the plain activity
            // paths.
            agentWeb = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (agentWeb != null) {
            // When the web layer handles the key, the activity's default handling is skipped; for
            // back, that means the activity does not finish.
            if (agentWeb!!.handleKeyEvent(keyCode, event))
                true
            else
                super.onKeyDown(keyCode, event)
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onResume()
        }
    }

    /**
     * The annotation makes this method callable from page script through the object added under
     * the name "android" in loadUrl.
     */
    @JavascriptInterface
    fun backToAPP() {
        finish()
    }

    fun loadUrl(url: String?) {
        // Because of this guard, later calls do nothing, and a second URL is never loaded.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.url_lakala), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url)

            // Caching is turned off so each load asks the network for the page; file access is
            // turned off on the same web view.
            agentWeb!!.getWebCreator().getWebView().settings.cacheMode = WebSettings.LOAD_NO_CACHE
            agentWeb!!.getWebCreator().getWebView().settings.setAllowFileAccess(false)



            // Exposes this activity to the page under the name "android", which is how the page
            // reaches backToAPP.
            agentWeb!!.jsInterfaceHolder.addJavaObject("android", this)
            // Calls a page-side function named backToAPP and passes the string "backToAPP" as its
            // only argument.
            agentWeb!!.jsAccessEntrace.quickCallJs("backToAPP", "backToAPP")
        }
    }

}
