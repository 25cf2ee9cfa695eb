// Stand-in for AgentWeb (com.just.agentweb.IVideo, not served by Maven Central): the full-screen video
// handler type that the web view setup stores; the app calls none of its members.
package com.just.agentweb;

public interface IVideo {
}
