package app.sdk.core.context.report;

import android.content.Context;

/**
 * Reports for the SDK, in the context it was made with.
 */
public class Reporter {
    /**
     * Kept as passed for the reporter's lifetime; not checked for null.
     */
    private final Context context;

    public Reporter(Context context) {
        this.context = context;
    }
}
