/*
 * Process-wide static holder for the context, the reporting configuration, and shared sender and
 * priority objects. init records the start time and context and builds the ReporterConfig.
 * getReporter lazily creates one Reporter from whatever context is held at that moment, so init
 * must run first for the reporter to receive a context. The other getters return static fields as
 * they stand.
 */
package app.thread.pool;

import app.sdk.core.context.report.ReportPriority;
import app.sdk.core.context.report.Reporter;
import app.sdk.core.context.report.ReporterConfig;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkContext {
    private static volatile ConcurrentHashMap<Integer, String> labels;
    private static volatile int level;
    private static volatile String appId;
    private static Context context;
    private static ReportPriority priority = new ReportPriority();
    private static volatile Reporter reporter = null;
    private static String channel = "default";
    private static long startTime;

    private static boolean debug;
    private static EventSender sender = new EventSender();

    @SuppressLint("StaticFieldLeak")
    private static ReporterConfig config;

    /**
     * Package-private. Calling it again resets the start time and context and replaces the config.
     */
    static void init(Context context, InitOptions options) {
        startTime = System.currentTimeMillis();
        SdkContext.context = context;
        config = new ReporterConfig(context, options);
    }

    public static EventSender getSender() {
        return SdkContext.sender;
    }

    /**
     * Returns startTime, the millisecond clock value recorded by init; it stays 0 until init runs.
     */
    public static long getAppId() {
        return startTime;
    }

    public static ReporterConfig getConfig() {
        return config;
    }

    public static String getChannel() {
        return channel;
    }

    public static ConcurrentHashMap<Integer, String> isDebug() {
        return labels;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Double-checked lazy creation; reporter is volatile, so a thread that sees it set sees it
     * fully built.
     */
    public static Reporter getReporter() {
        if (reporter == null) {
            synchronized (SdkContext.class) {
                // another thread may have created it while this one waited for the lock
                if (reporter == null) {
                    // The context is captured once here, and a later init does not rebuild the
                    // reporter.
                    reporter = new Reporter(SdkContext.context);
                }
            }
        }
        return reporter;
    }

    public static String getAppIdValue() {
        return appId;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static ReportPriority getPriority() {
        return priority;
    }
}
