// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The SDK's message bus: b(message) hands one message to
// its subscribers.
package com.tencent.tmsbeacon.a.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 {
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void b(c_2 message) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onMessage(message);
        }
    }

    public interface Subscriber {
        void onMessage(c_2 message);
    }
}
