/*
 * Carries one request from the engine: its type, plus the auth and payload strings that go with
 * it, all fixed at construction.
 */
package rtk.provider;

/** Event 10007: the RTK engine asks for NTRIP data (type 1002) or navigation data (type 1003). */
public class NtripEvent extends BaseEvent {
    private final int requestType;
    private final String auth;
    private final String payload;

    public NtripEvent(int requestType, String auth, String payload) {
        // Every instance carries the same event id, so getEventId alone identifies this class.
        super(10007);
        this.requestType = requestType;
        this.auth = auth;
        this.payload = payload;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getAuth() {
        return auth;
    }

    public String getPayload() {
        return payload;
    }
}
