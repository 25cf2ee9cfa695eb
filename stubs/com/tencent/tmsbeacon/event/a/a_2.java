// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The event store: a(type) whether that type is full, a(event)
// stores one event.
package com.tencent.tmsbeacon.event.a;

import com.tencent.tmsbeacon.event.EventBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final int MAX_PER_TYPE = 10000;
    private final List<EventBean> events = new CopyOnWriteArrayList<>();

    public boolean a(int eventType) {
        int count = 0;
        for (EventBean event : events) {
            if (event.getEventType() == eventType) {
                count++;
            }
        }
        return count >= MAX_PER_TYPE;
    }

    public boolean a(EventBean event) {
        return events.add(event);
    }
}
