/*
 * Checks that the first launch writes the default settings and that a later launch reads changed
 * values back into GameState and the music.
 */
package com.gartanix.animalsounds;

import static org.junit.Assert.*;

import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.GameState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends GameTestBase {

    @Test
    public void firstLaunchStoresTheDefaults() {
        // No "ready" key marks a first launch.
        assertFalse(stored().contains("ready"));
        launch();
        assertTrue(stored().getBoolean("ready", false));
        assertTrue(stored().getBoolean("musicEnabled", false));
        assertTrue(stored().getBoolean("soundEnabled", false));
        assertEquals(1, stored().getInt("currentLevel", 0));
    }

    @Test
    public void aSecondLaunchReadsBackWhatTheFirstChanged() {
        launch();
        tap(MUSIC);
        tap(SOUND);
        tap(PLAY);
        findAll();
        // Finishing the two animals of level 1 stored level 2.
        assertEquals(2, stored().getInt("currentLevel", 0));

        newInstall(); // a new process starts from the fields' defaults
        launch();
        assertFalse(GameState.MUSIC_ENABLED);
        assertFalse(GameState.SOUND_ENABLED);
        assertEquals(2, GameState.currentLevel);
        // Music read back as disabled means the menu does not start it.
        assertFalse(Assets.mainMusic.isPlaying());
    }
}
