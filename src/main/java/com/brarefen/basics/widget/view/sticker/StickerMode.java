/*
 * Touch gesture states: idle, move, scale or rotate.
 */
package com.brarefen.basics.widget.view.sticker;

public enum StickerMode {
    NONE, MOVE, SCALE, ROTATE
}
