/*
 * Names threads from a prefix, a process-wide factory counter and a per-factory thread counter,
 * and sets daemon state and priority on each thread. Each constructor call takes the next pool
 * number, and each newThread call takes the next thread number.
 */
package app.thread.factory;

import com.bytedance.sdk.component.kk.ip.u;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private static final AtomicInteger poolNumber = new AtomicInteger(1);


    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final Priority priority;

    /**
     * 构造函数
     * 提供自定义线程名前缀构造
     *
     * @param threadNamePrefix 线程池名称
     */
    NamedThreadFactory(Priority priority, String threadNamePrefix) {
        this.priority = priority;
        SecurityManager sm = System.getSecurityManager();
        group = (sm != null) ? sm.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(threadNamePrefix)) {
            namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
        } else {
            // Example: prefix "tt-delay-thread-" with pool number 1 gives
            // "tt-delay-thread-1-thread-", so that factory's first thread is
            // "tt-delay-thread-1-thread-1".
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new u(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // LOW factories give priority 1. Otherwise a thread not at 5 is set to 3, and one already
        // at 5 stays at 5. A null priority takes the second branch.
        if (priority != null && priority.getValue() == Priority.LOW.getValue()) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else {
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY - 2);
            } else {
                t.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return t;
    }
}
