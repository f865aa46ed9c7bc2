/*
 * Immutable. Subscribers such as PlayAllCard branch on key and ignore keys they do not handle.
 */
package app.model;

/**
 * Payload posted on the EventBus: an optional data object and the event key (for example
 * "event_play_active").
 */
public class SoundEvent {
    public final Object data;
    public final String key;

    public SoundEvent(Object data, String key) {
        this.data = data;
        this.key = key;
    }
}
