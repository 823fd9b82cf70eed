package app.track.model;

/**
 * The area of the screen that an event targets.
 */
public enum Target {
    /**
     * The only constant; a Target is never absent through this value.
     */
    NO_VALUE
}
