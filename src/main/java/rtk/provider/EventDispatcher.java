/*
 * Holds the process-wide list of event listeners.
 */
package rtk.provider;

import java.util.concurrent.CopyOnWriteArrayList;

/** The location SDK's event bus: registered listeners hear each event. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * A copy-on-write list lets listeners be added or removed while another thread walks the list,
     * without a lock.
     */
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        if (listener != null) {
            // A null listener is ignored, and a listener already in the list (by equals) is not
            // added twice.
            listeners.addIfAbsent(listener);
        }
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }
}
