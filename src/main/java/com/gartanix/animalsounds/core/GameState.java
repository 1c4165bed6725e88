/*
 * Keeps the music and sound switches and the current level in static fields and mirrors them in
 * the libGDX preferences store "animalsounds". init or initPrefs must run before the other
 * methods, which write through prefs and flush after each change.
 */
package com.gartanix.animalsounds.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameState {

    /**
     * Null until initPrefs runs.
     */
    public static Preferences prefs;

    /**
     * Defaults, saved unchanged on first launch.
     */
    public static boolean MUSIC_ENABLED = true;
    public static boolean SOUND_ENABLED = true;

    public static int currentLevel = 1;

    public static String ANDROID_CONTROL = "Touch";

    public static GameManager controller;

    public static void init() {
        initPrefs();
    }

    public static void initPrefs () {
        prefs = Gdx.app.getPreferences("animalsounds");

        // getBoolean gives false for a missing key, so an absent "ready" marks the first launch,
        // and the current defaults are written.
        if (!prefs.getBoolean("ready")) {
            prefs.putBoolean("ready", true);
            prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
            prefs.putBoolean("soundEnabled", SOUND_ENABLED);
            prefs.putInteger("currentLevel", currentLevel);
            prefs.flush();
        } else {
            // These keys are written together with "ready", so later launches find them present.
            MUSIC_ENABLED = prefs.getBoolean("musicEnabled");
            SOUND_ENABLED = prefs.getBoolean("soundEnabled");
            currentLevel = prefs.getInteger("currentLevel");
        }
    }

    public static void updateLevel () {
        // There is no upper limit: level 3 becomes 4 and is saved at once.
        currentLevel++;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    public static void resetLevel () {
        currentLevel = 1;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    public static void changeMusicState() {
        // Any playing track is stopped first. Turning music back on does not restart it, which
        // needs a later startMusic call.
        Assets.stopAllMusic();
        MUSIC_ENABLED = !MUSIC_ENABLED;
        prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
        prefs.flush();
    }

    public static void changeFxEffectsState() {
        // Only flips the flag, which playSound reads on its next call.
        SOUND_ENABLED = !SOUND_ENABLED;
        prefs.putBoolean("soundEnabled", SOUND_ENABLED);
        prefs.flush();
    }

    private static Object fromString(String s) throws IOException ,
    ClassNotFoundException {
        byte [] data = Base64Coder.decode( s );
        ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(  data ) );
        Object o  = ois.readObject();
        ois.close();
        return o;
    }

    private static String toString( Serializable o ) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream( baos );
        oos.writeObject( o );
        oos.close();
        return new String( Base64Coder.encode( baos.toByteArray() ) );
    }

    public static void initLevel() {

    }

}
