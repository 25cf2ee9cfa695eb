// Stand-in for AgentWeb (com.just.agentweb.WebSecurityCheckLogic, not served): the web view security
// check hook; a() runs the check.
package com.just.agentweb;

public interface WebSecurityCheckLogic {
    void a();
}
