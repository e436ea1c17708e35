/*
 * Stand-in for AgentWeb (com.just.agentweb, not served): the AgentWeb made by createAgentWeb() before it is
 * ready. ready() applies the WebView settings; go(url) loads the URL; get() gives the AgentWeb.
 */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            agentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        return agentWeb.go(url);
    }

    public AgentWeb get() {
        ready();
        return agentWeb;
    }
}
