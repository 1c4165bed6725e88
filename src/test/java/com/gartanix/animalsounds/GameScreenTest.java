/*
 * Plays the game screen the way a player would, by tapping window pixels after launching to the
 * menu, and checks its fields through reflection. Every test starts at level 1, where a level has
 * two animals, so 1 - asked() is always the wrong one. The tests cover winning into the next
 * level, losing, the quit confirmation, the banner, empty taps and the full eleven-animal grid.
 */
package com.gartanix.animalsounds;

import static org.junit.Assert.*;

import android.view.View;
import com.badlogic.gdx.math.Rectangle;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.screen.GameScreen;
import com.gartanix.animalsounds.screen.MainMenuScreen;
import com.gartanix.animalsounds.screen.Screen;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends GameTestBase {

    /**
     * Asserts the screen type before the tests read GameScreen fields by name.
     */
    private void play() {
        launch();
        tap(PLAY);
        assertTrue(screen() instanceof GameScreen);
    }

    @Test
    public void aLevelIsPlayedThroughToTheNext() {
        play();
        // Level 1 gives 1 + 1 = 2 animals.
        assertEquals(2, animalCount());
        Set<Integer> asked = new HashSet<>();
        for (int n = 0; n < 2; n++) {
            int i = asked();
            asked.add(i);
            assertTrue(sounds().wasPathPlayed(soundOf(i)));
            tapAnimal(i);
            // assertSame checks that the stars reuse the tapped animal's rectangle object.
            assertSame(((Rectangle[]) field(screen(), "animalBounds"))[i], field(screen(), "starsBounds"));
        }
        // Two distinct indices prove that each animal was asked exactly once.
        assertEquals(2, asked.size());
        assertEquals(2, popup());
        assertEquals(2, GameState.currentLevel);
        // updateLevel raised both the static field and the stored preference.
        assertEquals(2, stored().getInt("currentLevel", 0));

        tap(POPUP_LEFT);
        assertTrue(screen() instanceof GameScreen);
        // Level 2 gives 3 animals.
        assertEquals(3, animalCount());
        findAll();
        assertEquals(3, stored().getInt("currentLevel", 0));
        tap(POPUP_RIGHT);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void aWrongTapEndsTheGameWithoutRaisingTheLevel() {
        play();
        tapAnimal(1 - asked());
        assertEquals(3, popup());
        tap(POPUP_LEFT);
        assertTrue(screen() instanceof GameScreen);
        assertEquals(2, animalCount());
        // Game over leaves the stored level at 1, and retrying rebuilds level 1 with two animals.
        assertEquals(1, stored().getInt("currentLevel", 0));
        tapAnimal(1 - asked());
        tap(POPUP_RIGHT);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void quitLevelAsksFirstThenGoesBackToTheMenu() {
        play();
        Screen game = screen();
        int asked = asked();
        tap(QUIT_LEVEL);
        assertEquals(1, popup());
        tapAnimal(1 - asked); // animals are ignored under a popup
        assertEquals(1, popup());
        tap(POPUP_RIGHT);
        assertEquals(0, popup());
        assertSame(game, screen());
        // Cancelling keeps the same screen and the same asked animal, so the round is not reset.
        assertEquals(asked, asked());
        tap(QUIT_LEVEL);
        tap(POPUP_LEFT);
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(View.GONE, device.launcher.adView.getVisibility());
    }

    @Test
    public void theBannerShowsWhilePlaying() {
        play();
        assertEquals(View.VISIBLE, device.launcher.adView.getVisibility());
    }

    @Test
    public void aTapOnAnEmptySpotDoesNothing() {
        play();
        sounds().clearPlayed();
        tap(NOWHERE);
        assertEquals(0, popup());
        assertEquals(0, field(screen(), "found"));
        // NOWHERE maps to world (460, 10). That is below the quit button (y 710 to 770) and below
        // the level-1 animals (y 450 to 670), so nothing is hit and no click plays.
        assertTrue(sounds().getPathPlaybacks("sounds/click.ogg").isEmpty());
    }

    @Test
    public void highLevelsShowAllElevenAnimalsOnScreenWithoutOverlap() {
        // Level 12 gives min(13, 11) = 11 animals, every one there is.
        storeLevel(12);
        play();
        assertEquals(11, animalCount());
        Rectangle[] bounds = (Rectangle[]) field(screen(), "animalBounds");
        Set<String> sounds = new HashSet<>();
        Rectangle screen = new Rectangle(0, 0, 480, 800);
        for (int i = 0; i < 11; i++) {
            // Sound paths come from atlas region names, so eleven distinct paths mean eleven
            // distinct animals.
            sounds.add(soundOf(i));
            assertTrue(screen.contains(bounds[i]));
            for (int j = 0; j < i; j++) assertFalse(bounds[i].overlaps(bounds[j]));
        }
        assertEquals(11, sounds.size());
    }
}
