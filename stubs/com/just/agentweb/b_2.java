// Stand-in for AgentWeb (com.just.agentweb.b_2, AgentWeb is not served): the permission listener that
// the default chrome client (c_2) keeps, bound to that client.
package com.just.agentweb;

public class b_2 {
    public final c_2 a;

    public b_2(c_2 client) {
        this.a = client;
    }
}
