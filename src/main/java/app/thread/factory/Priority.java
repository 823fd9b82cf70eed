package app.thread.factory;

/**
 * The priority a NamedThreadFactory gives its threads.
 */
public enum Priority {
    /**
     * getValue gives 1 for LOW and 5 for NORMAL, within Thread.setPriority's 1 to 10.
     */
    LOW(Thread.MIN_PRIORITY),
    NORMAL(Thread.NORM_PRIORITY);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
