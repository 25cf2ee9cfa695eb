// Stand-in for the JPush core SDK's bridge callback (cn.jiguang.commons.bridge, not served): an object
// registered with PermissionUtils.addCallback hears every event dispatched through the bridge.
package cn.jiguang.commons.bridge;

import android.os.Bundle;

public interface ContentRenderer {
    default void onEvent(int eventId, String action, Bundle bundle) {
    }
}
