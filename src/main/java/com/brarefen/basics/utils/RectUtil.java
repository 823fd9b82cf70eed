package com.brarefen.basics.utils;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Rectangle and point geometry for the sticker editor; angles are in degrees, clockwise on screen
 * as Canvas.rotate turns them.
 */
public class RectUtil {

    /**
     * Moves the rectangle, keeping its size, so that its centre turns by the given degrees about
     * (centerX, centerY).
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float degrees) {
        double rad = Math.toRadians(degrees);
        float x = rect.centerX() - centerX;
        float y = rect.centerY() - centerY;
        // Rotation with y pointing down. For example, 90 degrees takes an offset of (10, 0) to (0,
        // 10), below the centre, so the turn is clockwise on screen.
        float newX = (float) (centerX + x * Math.cos(rad) - y * Math.sin(rad));
        float newY = (float) (centerY + x * Math.sin(rad) + y * Math.cos(rad));
        // Moves by the centre's shift only, so width and height are kept and the rectangle itself
        // is not tilted.
        rect.offset(newX - rect.centerX(), newY - rect.centerY());
    }

    /**
     * Turns the point in place by the given degrees about (centerX, centerY), rounding to whole
     * pixels.
     */
    public static void rotatePoint(Point point, float centerX, float centerY, float degrees) {
        double rad = Math.toRadians(degrees);
        float x = point.x - centerX;
        float y = point.y - centerY;
        // Math.round goes half up, so 2.5 becomes 3 and -2.5 becomes -2.
        point.set((int) Math.round(centerX + x * Math.cos(rad) - y * Math.sin(rad)),
                (int) Math.round(centerY + x * Math.sin(rad) + y * Math.cos(rad)));
    }

    /**
     * Scales the rectangle about its own centre.
     */
    public static void scaleRect(RectF rect, float scale) {
        // For example, scale 2 on (0, 0, 10, 4) centred at (5, 2) gives (-5, -2, 15, 6).
        float halfWidth = rect.width() * scale / 2;
        float halfHeight = rect.height() * scale / 2;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }
}
