/*
 * Taps each main-menu control on a fresh install and checks what it changes: the popup number, the
 * current screen, the stored preferences, whether the music plays and whether the click sound
 * played. In these assertions, popups 1 and 11 are the two help pages, 2 is the restart
 * confirmation and 3 is the quit confirmation.
 */
package com.gartanix.animalsounds;

import static org.junit.Assert.*;

import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.screen.GameScreen;
import com.gartanix.animalsounds.screen.MainMenuScreen;
import com.gartanix.animalsounds.screen.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameTestBase {
    /**
     * The path the SoundPool shadow records for the click, found from the asset's offset in the
     * apk.
     */
    static final String CLICK = "sounds/click.ogg";

    @Test
    public void playOpensTheGameWithAClick() {
        launch();
        tap(PLAY);
        assertTrue(screen() instanceof GameScreen);
        assertTrue(sounds().wasPathPlayed(CLICK));
    }

    @Test
    public void helpPagesGoForwardBackAndClose() {
        launch();
        tap(HELP);
        assertEquals(1, popup());
        tap(HELP_RIGHT);
        assertEquals(11, popup());
        tap(HELP_LEFT);
        assertEquals(1, popup());
        tap(HELP_LEFT); // page one has no back button
        assertEquals(1, popup());
        tap(HELP_RIGHT);
        tap(HELP_RIGHT);
        // The right button on the second help page closes the help altogether.
        assertEquals(0, popup());
    }

    @Test
    public void restartResetsTheStoredLevelOnlyOnYes() {
        // A stored level of 4 lets the test tell a reset to 1 apart from no change.
        storeLevel(4);
        launch();
        tap(RESTART);
        assertEquals(2, popup());
        tap(PLAY); // menu buttons are ignored under a popup
        assertTrue(screen() instanceof MainMenuScreen);
        tap(POPUP_RIGHT);
        assertEquals(0, popup());
        // Cancelling writes nothing, so 4 remains stored.
        assertEquals(4, stored().getInt("currentLevel", 0));
        tap(RESTART);
        tap(POPUP_LEFT);
        assertEquals(0, popup());
        assertEquals(1, GameState.currentLevel);
        assertEquals(1, stored().getInt("currentLevel", 0));
    }

    @Test
    public void quitAsksFirstThenFinishesTheActivity() {
        launch();
        tap(QUIT);
        assertEquals(3, popup());
        tap(POPUP_RIGHT);
        assertEquals(0, popup());
        assertFalse(device.launcher.isFinishing());
        tap(QUIT);
        tap(POPUP_LEFT);
        // The finish happens during a later frame, not during the tap's own frame, so one more
        // frame is drawn before the check.
        device.frames(1);
        assertTrue(device.launcher.isFinishing());
    }

    @Test
    public void musicToggleStopsAndRestartsTheMusic() {
        launch();
        tap(MUSIC);
        assertFalse(Assets.mainMusic.isPlaying());
        assertFalse(GameState.MUSIC_ENABLED);
        // The default of true means that reading false proves false was actually stored.
        assertFalse(stored().getBoolean("musicEnabled", true));
        tap(MUSIC);
        assertTrue(Assets.mainMusic.isPlaying());
        assertTrue(stored().getBoolean("musicEnabled", false));
    }

    @Test
    public void soundToggleSilencesTheClick() {
        launch();
        tap(SOUND);
        assertFalse(stored().getBoolean("soundEnabled", true));
        // Cleared after the toggle, so only the help tap's sounds are examined.
        sounds().clearPlayed();
        tap(HELP);
        assertEquals(1, popup());
        assertFalse(sounds().wasPathPlayed(CLICK));
    }

    @Test
    public void aTapOutsideEveryButtonChangesNothing() {
        launch();
        Screen menu = screen();
        sounds().clearPlayed();
        tap(NOWHERE);
        assertSame(menu, screen());
        assertEquals(0, popup());
        assertFalse(sounds().wasPathPlayed(CLICK));
        // An empty tap must leave both toggles on and the music playing.
        assertTrue(GameState.MUSIC_ENABLED && GameState.SOUND_ENABLED && Assets.mainMusic.isPlaying());
    }
}
