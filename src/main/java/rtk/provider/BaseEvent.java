/*
 * Carries only a fixed integer id, which subclasses such as NtripEvent set through the
 * constructor.
 */
package rtk.provider;

/** An internal event of the location SDK, told apart by its id. */
public class BaseEvent {
    private final int eventId;

    public BaseEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }
}
