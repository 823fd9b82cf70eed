// Stand-in for the ad SDK's scheduler factory com.bytedance.sdk.component.kk.ip_2, which no
// registry serves: a one-thread ScheduledExecutorService.
package com.bytedance.sdk.component.kk;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class ip_2 {

    private ip_2() {
    }

    public static ScheduledExecutorService u(ThreadFactory threadFactory) {
        return new ScheduledThreadPoolExecutor(1, threadFactory);
    }
}
