/*
 * Keeps one current Screen and forwards the ApplicationListener callbacks to it. Each render reads
 * the frame's delta time, then calls update before present, so a frame draws the state its own
 * input produced. setScreen disposes the old screen before storing the new one, so a screen must
 * be set before the first render, pause, resume or dispose.
 */
package com.gartanix.animalsounds.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.gartanix.animalsounds.screen.Screen;

/**
 * Holds the current screen and hands it each frame: update first, then present.
 */
public abstract class Game implements ApplicationListener {

    Screen screen;

    public void setScreen (Screen screen) {
        if (this.screen != null)
            this.screen.dispose();
        this.screen = screen;
    }

    @Override
    public void render () {
        float deltaTime = Gdx.graphics.getDeltaTime();
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    @Override
    public void resize (int width, int height) {
    }

    @Override
    public void pause () {
        screen.pause();
    }

    @Override
    public void resume () {
        screen.resume();
    }

    @Override
    public void dispose () {
        screen.dispose();
    }
}
