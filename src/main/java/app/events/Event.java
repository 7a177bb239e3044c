package app.events;

import com.google.firebase.components.Preconditions;

/**
 * Pairs a payload with its Class; both are final and set once in the constructor.
 */
public class Event<T> {

    private final T payload;
    private final Class<T> type;

    public Event(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    /**
     * Returns the event payload stored in this event
     *
     * @return Returns the event payload stored in this event
     */
    public T getPayload() {
        return payload;
    }

    /**
     * Returns the event type stored in this event
     *
     * @return Returns the event type stored in this event
     */
    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        // A null payload appears as null in the text.
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
