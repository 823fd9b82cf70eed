/*
 * Reads single entries of a Matrix: getValues copies its nine values in row-major order, where
 * index 2 is the x translation and index 5 the y translation. A new array is allocated on each
 * read.
 */
package com.brarefen.basics.widget.view.sticker;

import android.graphics.Matrix;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class MatrixUtil {

    private static float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    public static float getTranslateY(@NonNull Matrix matrix) {
        return getMatrixValue(matrix, 5);
    }

    public static float getTranslateX(@NonNull Matrix matrix) {
        return getMatrixValue(matrix, 2);
    }
}
