package com.gartanix.animalsounds;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import com.badlogic.gdx.Gdx;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.device.Device;
import com.gartanix.animalsounds.screen.Screen;
import java.lang.reflect.Field;
import org.junit.Before;
import org.robolectric.shadows.ShadowSoundPool;

/** Shared set-up: the settings' static defaults, and reading what the game keeps to itself. */
public abstract class GameTestBase {
    protected Device device;

    @Before
    public void resetSettings() {
        GameState.MUSIC_ENABLED = true;
        GameState.SOUND_ENABLED = true;
        GameState.currentLevel = 1;
    }

    protected static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    protected Screen screen() {
        return (Screen) field(device.launcher.getApplicationListener(), "screen");
    }

    protected static ShadowSoundPool sounds() {
        return shadowOf((SoundPool) field(Gdx.audio, "soundPool"));
    }
}
