package com.gartanix.animalsounds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.IntArray;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.device.Device;
import com.gartanix.animalsounds.screen.GameScreen;
import com.gartanix.animalsounds.screen.Screen;
import java.lang.reflect.Field;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Shared set-up: each test is a new install with the settings' defaults. Taps are window pixels
 * of the 480 by 800 surface, y down, at the centres of the buttons the screens test.
 */
public abstract class GameTestBase {
    static final int[] PLAY = {239, 334}, HELP = {239, 424}, RESTART = {239, 510}, QUIT = {239, 598},
            MUSIC = {50, 740}, SOUND = {130, 740}, HELP_RIGHT = {325, 661}, HELP_LEFT = {156, 661},
            POPUP_LEFT = {156, 421}, POPUP_RIGHT = {325, 421}, QUIT_LEVEL = {430, 60}, NOWHERE = {460, 790};

    protected Device device;

    @Before
    public void newInstall() {
        GameState.MUSIC_ENABLED = true;
        GameState.SOUND_ENABLED = true;
        GameState.currentLevel = 1;
    }

    /** Starts the game and plays frames until the main menu shows. */
    protected void launch() {
        device = new Device();
        device.frames(3);
    }

    protected void tap(int[] at) {
        device.tap(at[0], at[1]);
    }

    protected static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    protected Screen screen() {
        return (Screen) field(device.launcher.getApplicationListener(), "screen");
    }

    protected int popup() {
        return (Integer) field(screen(), "activePopup");
    }

    protected static ShadowSoundPool sounds() {
        return shadowOf((SoundPool) field(Gdx.audio, "soundPool"));
    }

    protected static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("animalsounds", Context.MODE_PRIVATE);
    }

    /** Settings as an earlier launch left them, at the given level. */
    protected static void storeLevel(int level) {
        stored().edit().putBoolean("ready", true).putBoolean("musicEnabled", true)
                .putBoolean("soundEnabled", true).putInt("currentLevel", level).commit();
    }

    /** Index, in the game screen's animals, of the animal asked for now. */
    protected int asked() {
        return ((IntArray) field(screen(), "askOrder")).get((Integer) field(screen(), "found"));
    }

    protected int animalCount() {
        return ((Object[]) field(screen(), "animals")).length;
    }

    /** The path of the sound that belongs to animal i: its atlas region's name. */
    protected String soundOf(int i) {
        return "sounds/animals/" + ((AtlasRegion) ((TextureRegion[]) field(screen(), "animals"))[i]).name + ".ogg";
    }

    protected void tapAnimal(int i) {
        Rectangle r = ((Rectangle[]) field(screen(), "animalBounds"))[i];
        device.tap(r.x + r.width / 2, 800 - (r.y + r.height / 2));
    }

    /** Taps each asked animal in turn until none is left. */
    protected void findAll() {
        assertTrue(screen() instanceof GameScreen);
        for (int n = animalCount(); n > 0; n--)
            tapAnimal(asked());
    }
}
