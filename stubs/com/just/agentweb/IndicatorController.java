// Stand-in for AgentWeb (com.just.agentweb.IndicatorController, not served): e() offers the progress
// indicator of the web page, or null when there is none.
package com.just.agentweb;

public interface IndicatorController {
    BaseIndicatorSpec e();
}
