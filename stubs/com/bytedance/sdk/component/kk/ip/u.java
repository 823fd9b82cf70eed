// Stand-in for the ad SDK's thread class com.bytedance.sdk.component.kk.ip.u, which no registry
// serves: a plain Thread.
package com.bytedance.sdk.component.kk.ip;

public class u extends Thread {
    public u(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
