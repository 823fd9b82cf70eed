/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse.internal.entity;

/**
 * The capture setting ImagePicker passes; the system picker takes no capture setting.
 */
public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
