/*
 * Minimal contract for anything drawn in the editor: drawing and recoloring.
 */
package com.brarefen.basics.widget.view.sticker;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface Sticker {

    void draw(@NonNull Canvas canvas);

    void setColor(int color);
}
