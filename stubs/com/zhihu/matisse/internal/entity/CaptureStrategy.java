/* Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the members the app calls. */
package com.zhihu.matisse.internal.entity;

/**
 * Where a captured photo goes: public storage or not, and the FileProvider authority that shares it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
