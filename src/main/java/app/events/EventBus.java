package app.events;

import java.util.concurrent.Executor;

/**
 * Lets subscribers register for events of a given type.
 */
public interface EventBus {

    /**
     * Subscribes to events of a particular type.
     *
     * @param eventType event type
     * @param subscriber  the subscriber
     * @param <T>
     */
    <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber);

    /**
     * Subscribes to events of a particular type with the given executor.
     *
     * @param eventType event type
     * @param parent the executor
     * @param subscriber  the subscriber
     * @param <T>
     */
    <T> void subscribeOn(Class<T> eventType, Executor parent, Subscriber<? super T> subscriber);
}
