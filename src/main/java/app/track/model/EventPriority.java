package app.track.model;

/**
 * The priority of a tracking event.
 */
public enum EventPriority {
    /**
     * The only constant, so values() holds just CLICK.
     */
    CLICK
}
