/*
 * Base for every screen: holds the shared Game and declares per-frame update and present calls
 * plus lifecycle hooks.
 */
package com.gartanix.animalsounds.screen;

import com.gartanix.animalsounds.core.Game;

public abstract class Screen {
	public Game game;
		
	public Screen (Game game) {
		this.game = game;
	}
	
	public abstract void update (float deltaTime);
	public abstract void present (float deltaTime);
	public abstract void pause ();
	public abstract void resume ();
	public abstract void dispose ();
}
