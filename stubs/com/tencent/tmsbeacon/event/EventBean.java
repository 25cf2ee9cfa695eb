// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. One event to report: its type and code.
package com.tencent.tmsbeacon.event;

public final class EventBean {
    private final int eventType;
    private final String eventCode;

    public EventBean(int eventType, String eventCode) {
        this.eventType = eventType;
        this.eventCode = eventCode;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventCode() {
        return eventCode;
    }
}
