/*
 * Checks that the three executors from ThreadPools run tasks on threads named with a pool-specific
 * prefix, a number and a thread index, at priority 1 for the delay pool and 5 for the others. It
 * also checks that twenty tasks submitted at once all run, and that NamedThreadFactory falls back
 * to a default name and normal priority.
 */
package app.thread.factory;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ThreadPoolsTest {
    /**
     * Runs one task and returns the running thread's name and priority, such as
     * "tt-api-thread-2-thread-1 5", waiting at most 5 seconds; the finally shuts the pool down
     * even when get times out.
     */
    static String nameAndPriority(ExecutorService pool) throws Exception {
        Callable<String> task = () -> Thread.currentThread().getName() + " "
                + Thread.currentThread().getPriority();
        try {
            return pool.submit(task).get(5, TimeUnit.SECONDS);
        } finally {
            pool.shutdown();
        }
    }

    @Test
    public void executorsRunTasksOnNamedThreadsAtTheirPriorities() throws Exception {
        // The \d+ matches any number in that place, so the test does not depend on how many pools
        // were made before.
        assertTrue(nameAndPriority(ThreadPools.createDelayExecutor())
                .matches("tt-delay-thread-\\d+-thread-1 1"));
        assertTrue(nameAndPriority(ThreadPools.createDefaultExecutor())
                .matches("tt-default-thread-\\d+-thread-1 5"));
        assertTrue(nameAndPriority(ThreadPools.createApiExecutor())
                .matches("tt-api-thread-\\d+-thread-1 5"));
    }

    @Test
    public void tasksBeyondThePoolSizeQueueAndRun() throws Exception {
        ExecutorService pool = ThreadPools.createApiExecutor();
        // The latch drops once per task, and await returns true only if all 20 ran within 5
        // seconds.
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            pool.execute(done::countDown);
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
    }

    @Test
    public void emptyPrefixAndNoPriorityGiveDefaultNameAndNormalPriority() {
        // newThread only builds the thread; it is never started.
        Thread t = new NamedThreadFactory(null, "").newThread(() -> { });
        assertTrue(t.getName().matches("ttdefault-\\d+-thread-1"));
        assertEquals(Thread.NORM_PRIORITY, t.getPriority());
    }
}
