/* Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the members the app calls. */
package com.zhihu.matisse.internal.entity;

/**
 * Why a filter refused an item: the form to show it in and the message.
 */
public class IncapableCause {

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
