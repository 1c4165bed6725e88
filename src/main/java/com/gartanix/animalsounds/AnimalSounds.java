package com.gartanix.animalsounds;

import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.Game;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.screen.SplashScreen;

/**
 * The game: loads everything once the GL surface exists, then shows the splash screen, which hands
 * over to the main menu.
 */
public class AnimalSounds extends Game {

    IActivityRequestHandler admobHandler;

    public AnimalSounds (IActivityRequestHandler admobHandler) {
        this.admobHandler = admobHandler;
    }

    @Override
    public void create () {
        Assets.load();
        GameState.init();
        setScreen(new SplashScreen(this, admobHandler));
        // The game draws from now on, so the activity's splash image can go.
        admobHandler.hideSplash(true);
    }
}
