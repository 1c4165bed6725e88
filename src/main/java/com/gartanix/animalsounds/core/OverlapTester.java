/*
 * Axis-aligned hit tests on libGDX rectangles, each given by a corner and a size.
 */
package com.gartanix.animalsounds.core;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class OverlapTester {

    public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
        // Comparisons are strict, so rectangles spanning x 0–10 and x 10–20 only touch and report
        // no overlap.
        return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x && r1.y < r2.y + r2.height && r1.y + r1.height > r2.y;
    }

    public static boolean pointInRectangle(Rectangle r, Vector2 point) {
        // Bounds are inclusive, so the point (10, 5) lies in a 10×10 rectangle at the origin.
        return r.x <= point.x && r.x + r.width >= point.x && r.y <= point.y && r.y + r.height >= point.y;
    }

    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
    }

}
