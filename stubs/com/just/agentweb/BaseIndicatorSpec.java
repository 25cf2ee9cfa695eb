// Stand-in for AgentWeb (com.just.agentweb.BaseIndicatorSpec, not served): the page-load progress
// indicator; a() shows it (the app calls it when a page starts loading).
package com.just.agentweb;

public interface BaseIndicatorSpec {
    void a();
}
