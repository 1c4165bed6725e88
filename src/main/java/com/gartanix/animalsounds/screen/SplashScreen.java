/*
 * Shows the splash background, then hands over to the main menu: present draws the image and
 * afterwards builds the MainMenuScreen once, and the next update, finding it built, passes it to
 * the game.
 */
package com.gartanix.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gartanix.animalsounds.IActivityRequestHandler;
import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.Game;

public class SplashScreen extends Screen {

	private Game myGame;
	private SpriteBatch spriteBatch;
	MainMenuScreen mms ;
	IActivityRequestHandler admobHandler;

	public SplashScreen(Game game, IActivityRequestHandler admobHandler) {
		super(game);
		this.myGame = game;
		this.admobHandler = admobHandler;
		spriteBatch = new SpriteBatch();
	}

	public void update(float deltaTime) {
		if (mms != null)
			showMainMenu();
	}

	public void present(float deltaTime) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		// Drawn at 480 by 800 in the batch's default pixel projection, so it exactly fills only a
		// window of that size.
		spriteBatch.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		spriteBatch.end();
		// Once the splash has been drawn, the next update hands over to the main menu.
		if (mms == null)
			mms = new MainMenuScreen(myGame, admobHandler);
	}

	public void showMainMenu() {
		myGame.setScreen(mms);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
		spriteBatch.dispose();
	}
}
