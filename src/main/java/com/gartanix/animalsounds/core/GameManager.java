/*
 * Static level counter starting at 0, kept apart from GameState.currentLevel, which starts at 1.
 */
package com.gartanix.animalsounds.core;

public class GameManager {

    public static int currentLevel = 0;

    public static void initLevels() {}
}
