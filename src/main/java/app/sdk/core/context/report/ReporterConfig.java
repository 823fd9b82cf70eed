package app.sdk.core.context.report;

import app.thread.pool.InitOptions;

import android.content.Context;

/**
 * The context and options that the SDK was started with.
 */
public class ReporterConfig {
    private final Context context;
    private final InitOptions options;

    /**
     * Both references are stored as passed; neither is checked for null.
     */
    public ReporterConfig(Context context, InitOptions options) {
        this.context = context;
        this.options = options;
    }
}
