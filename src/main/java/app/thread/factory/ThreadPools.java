/*
 * Builds executors from static sizing and queue state. The default and API executors each use a
 * fixed count derived from the processor count. Every executor made by one method shares that
 * method's static queue.
 */
package app.thread.factory;

import com.bytedance.sdk.component.kk.ip.ip;
import com.bytedance.sdk.component.kk.ip_2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * At least 4, otherwise cpuCount / 2 + 1. For example, 8 processors give 5, while 4 processors
     * give 3, which is raised to 4.
     */
    private static final int apiPoolSize = cpuCount / 2 + 1 < 4 ? 4 : cpuCount / 2 + 1;
    private static final int defaultPoolSize = cpuCount / 2 + 1 < 4 ? 4 : cpuCount / 2 + 1;
    /**
     * A PriorityBlockingQueue without a comparator orders by natural ordering, so queued tasks
     * must be Comparable.
     */
    private static final PriorityBlockingQueue<Runnable> apiQueue = new PriorityBlockingQueue<>();
    private static final PriorityBlockingQueue<Runnable> defaultQueue = new PriorityBlockingQueue<>();

    public static ScheduledExecutorService createDelayExecutor() {
        return ip_2.u(new NamedThreadFactory(Priority.LOW, "tt-delay-thread-"));
    }

    public static ThreadPoolExecutor createDefaultExecutor() {
        return new ip(defaultPoolSize, defaultPoolSize, 1L, TimeUnit.SECONDS, defaultQueue, new NamedThreadFactory(Priority.NORMAL, "tt-default-thread-"));
    }

    public static ThreadPoolExecutor createApiExecutor() {
        return new ip(apiPoolSize, apiPoolSize, 1L, TimeUnit.SECONDS, apiQueue, new NamedThreadFactory(Priority.NORMAL, "tt-api-thread-"));
    }
}
