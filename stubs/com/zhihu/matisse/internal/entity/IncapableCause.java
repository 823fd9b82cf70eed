/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse.internal.entity;

/**
 * Why a filter refused an item: its message.
 */
public class IncapableCause {

    public final String message;

    /**
     * form is ignored here, unlike Matisse.
     */
    public IncapableCause(int form, String message) {
        this.message = message;
    }
}
