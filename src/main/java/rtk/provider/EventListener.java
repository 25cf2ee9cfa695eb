/*
 * Callback that receives each BaseEvent; listeners tell the events apart by getEventId.
 */
package rtk.provider;

/** What hears the location SDK's internal events. */
public interface EventListener {
    void onEvent(BaseEvent event);
}
