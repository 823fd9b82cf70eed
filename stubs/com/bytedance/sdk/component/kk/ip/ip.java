// Stand-in for the ad SDK's thread pool com.bytedance.sdk.component.kk.ip.ip, which no registry
// serves: a ThreadPoolExecutor whose tasks can wait on a PriorityBlockingQueue.
package com.bytedance.sdk.component.kk.ip;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ip extends ThreadPoolExecutor {
    private static final AtomicLong sequence = new AtomicLong();

    public ip(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
              BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * A priority queue only takes Comparable elements: each task is queued in submission order.
     */
    @Override
    public void execute(Runnable command) {
        super.execute(new Ordered(command));
    }

    private static final class Ordered implements Runnable, Comparable<Ordered> {
        private final Runnable command;
        private final long order = sequence.getAndIncrement();

        Ordered(Runnable command) {
            this.command = command;
        }

        @Override
        public void run() {
            command.run();
        }

        @Override
        public int compareTo(Ordered other) {
            return Long.compare(order, other.order);
        }
    }
}
