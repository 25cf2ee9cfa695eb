// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served by Maven Central):
// the callback that hears the SDK's init result.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
