/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse.engine.impl;

/**
 * The image engine handed to the picker. The system picker draws its own thumbnails, so it
 * loads nothing.
 */
public class GlideEngine {
}
