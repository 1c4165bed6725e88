/*
 * Static holder for the game's textures, atlas regions, fonts, sounds and music. load() must run
 * once after libGDX starts and before any field is read. It fills the fields from internal asset
 * files: named regions from one texture atlas, a star animation, two textures, per-animal sounds,
 * the looping main track and two bitmap fonts. playSound and startMusic check the sound and music
 * flags in GameState on each call, so a changed setting takes effect at the next call.
 */
package com.gartanix.animalsounds.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    public static TextureRegion backgroundRegion, screenMenuRegion,
    popupHelp1Region, popupHelp2Region,
    popupQuitLevelRegion, popupQuitGameRegion,
    popupRestartGameRegion, popupLevelCompleteRegion,
    popupGameOverRegion, trBear, trOwl, trSquirrel,
    trBlueBird, trDog, trPig, trLion, trSheep, trFrog,
    trDuck, trPelican, musicOnRegion, musicOffRegion,
    quitRegion, leavegameRegion,
    iconHint, bgRed;

    public static Texture dotwhite, dotblack, bgGrey, bgBlack;

    public static BitmapFont font_comic_sans_38, font_comic_sans_50_green;

    public static Sound clickSound, bearSound, owlSound, ringStarsSound, squirrelSound, birdSound, dogSound, pigSound, lionSound, sheepSound, frogSound, duckSound, pelicanSound,
    winSound, ohohSound;

    public static Music mainMusic, gameMusic;

    public enum musicTypes {
        MAIN_MUSIC,
        GAME_MUSIC
    }

    public static Animation starsAnimation;

    /**
     * The caller owns the returned Texture, and the path is relative to the internal assets
     * folder.
     */
    public static Texture loadTexture (String file) {
        return new Texture(Gdx.files.internal(file));
    }

    public static void load() {

        // The pack file "main/pack" describes the regions, and its image pages are looked up in
        // the "main" folder.
        TextureAtlas menuAtlas = new TextureAtlas(Gdx.files.internal("main/pack"), Gdx.files.internal("main"));

        // findRegion returns null for a name absent from the atlas, so a missing name leaves its
        // field null.
        backgroundRegion = menuAtlas.findRegion("background");
        screenMenuRegion = menuAtlas.findRegion("screenmenu");

        popupHelp1Region = menuAtlas.findRegion("helpmain");
        popupHelp2Region = menuAtlas.findRegion("helplegend");
        popupQuitLevelRegion = menuAtlas.findRegion("quitgame");
        // This is the same region as leavegameRegion below, because both fields read "leavegame".
        popupQuitGameRegion = menuAtlas.findRegion("leavegame");
        popupRestartGameRegion = menuAtlas.findRegion("restartgame");

        popupLevelCompleteRegion = menuAtlas.findRegion("levelcomplete");
        popupGameOverRegion = menuAtlas.findRegion("gameover");

        trBear = menuAtlas.findRegion("bear");
        trOwl = menuAtlas.findRegion("owl");
        trSquirrel = menuAtlas.findRegion("squirrel");
        trBlueBird = menuAtlas.findRegion("bird");
        trDog = menuAtlas.findRegion("dog");
        trPig = menuAtlas.findRegion("pig");
        trLion = menuAtlas.findRegion("lion");
        trSheep = menuAtlas.findRegion("sheep");
        trFrog = menuAtlas.findRegion("toad");
        trDuck = menuAtlas.findRegion("duck");
        trPelican = menuAtlas.findRegion("pelican");

        musicOnRegion = menuAtlas.findRegion("music");
        musicOffRegion = menuAtlas.findRegion("musicno");

        quitRegion = menuAtlas.findRegion("quit");
        leavegameRegion = menuAtlas.findRegion("leavegame");

        // findRegions gathers every region named "star". Its toArray yields Object[], which
        // copyAtlasArray turns into the TextureRegion[] that Animation needs, with each frame
        // shown for 0.1 s.
        starsAnimation = new Animation(0.1f, copyAtlasArray(menuAtlas.findRegions("star").toArray()));

        bgGrey = Assets.loadTexture("bggrey.png");
        bgBlack = Assets.loadTexture("bgblack.png");

        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
        bearSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/bear.ogg"));
        owlSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/owl.ogg"));
        squirrelSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/squirrel.ogg"));
        birdSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/bird.ogg"));
        dogSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/dog.ogg"));
        pigSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/pig.ogg"));
        lionSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/lion.ogg"));
        sheepSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/sheep.ogg"));
        frogSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/toad.ogg"));
        duckSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/duck.ogg"));
        pelicanSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/pelican.ogg"));

        mainMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/background.ogg"));
        mainMusic.setVolume(1.0f);
        // Looping keeps the track repeating until stopAllMusic stops it.
        mainMusic.setLooping(true);

        // Passing false leaves glyphs unflipped, which suits a y-up coordinate system.
        font_comic_sans_38 = new BitmapFont(Gdx.files.internal("fonts/font_comic_sans_38.fnt"), Gdx.files.internal("fonts/font_comic_sans_38.png"), false);
        font_comic_sans_50_green = new BitmapFont(Gdx.files.internal("fonts/font_comic_sans_50_green.fnt"), Gdx.files.internal("fonts/font_comic_sans_50_green.png"), false);

    }

    public static void playSound(Sound sound, float volume) {
        if (GameState.SOUND_ENABLED) {
            // stop() halts every playing instance of this sound, so repeated calls restart it
            // instead of layering copies.
            sound.stop();
            sound.play(volume);
        }
    }

    public static void stopAllMusic () {
        if (mainMusic.isPlaying()) mainMusic.stop();
    }

    public static void startMusic (musicTypes type) {
        if (GameState.MUSIC_ENABLED) {
            // Stopping first keeps at most one track playing. With music disabled, the call does
            // nothing, not even the stop.
            stopAllMusic();
            switch (type) {
            case MAIN_MUSIC:
                mainMusic.play();
                break;
            // GAME_MUSIC reaches this branch, so it only stops the main track.
            default:
                break;
            }
        }
    }

    public static TextureRegion[] copyAtlasArray (Object[] atlasArray) {
        TextureRegion[] frames = new TextureRegion[atlasArray.length];
        // Each element must be a TextureRegion, or arraycopy throws ArrayStoreException. An empty
        // input gives an empty array.
        System.arraycopy(atlasArray, 0, frames, 0, atlasArray.length);
        return frames;
    }
}
