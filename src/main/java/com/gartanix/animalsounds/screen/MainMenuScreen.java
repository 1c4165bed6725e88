/*
 * Runs the main menu as a small state machine keyed by activePopup: 0 is the bare menu, 1 and 11
 * are two help pages, 2 asks to reset the level and 3 asks to quit. update turns each new touch
 * into camera units and tests it against fixed button rectangles for the current state. present
 * then draws the background, the music icon and the overlay for whatever state update left.
 */
package com.gartanix.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.gartanix.animalsounds.IActivityRequestHandler;
import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.Game;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.core.OverlapTester;

public class MainMenuScreen extends Screen {
	int screenWidth = 480;
	int screenHeight = 800;
	private boolean debug = false;
	IActivityRequestHandler admobHandler;


	Vector3 touchPoint;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
		
	/**
	 * Read by both update and drawPopup; a value other than 0, 1, 2, 3 or 11 ignores touches and
	 * draws only the grey layer.
	 */
	private int activePopup = 0; 
	
	public MainMenuScreen (Game game, IActivityRequestHandler admobHandler) {
		super(game);
		
		if(admobHandler != null){
			this.admobHandler = admobHandler;
			this.admobHandler.showAds(false);
		}
		
		// Centring the camera at half width and height puts the origin at the bottom-left corner,
		// so y grows upward in every rectangle here.
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
        guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
        
        GameState.initPrefs();
        if(GameState.MUSIC_ENABLED)
        	Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
        
	}
	
	@Override
	public void update (float deltaTime) {
		if(Gdx.input.justTouched()) {
			// Converts the y-down touch pixel into world units; on a 480x800 window a tap at (240,
			// 400) stays (240, 400) and falls in the second button, x 84 to 394 and y 336 to 416,
			// opening help.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			switch (activePopup) {
				case 0:
					// The four stacked buttons share the same x span and are tested top to bottom;
					// the topmost starts a GameScreen with the same ad handler.
					if(OverlapTester.pointInRectangle(new Rectangle(84,426, 310, 80), touchPoint.x, touchPoint.y)){
						game.setScreen(new GameScreen(game, admobHandler));
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(new Rectangle(84,336, 310, 80), touchPoint.x, touchPoint.y)){
						activePopup = 1;
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(new Rectangle(84,250, 310, 80), touchPoint.x, touchPoint.y)){
						activePopup = 2;
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(new Rectangle(84,162, 310, 80), touchPoint.x, touchPoint.y)){
						activePopup = 3;
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(new Rectangle(20,20, 60, 80), touchPoint.x, touchPoint.y)){
						GameState.changeMusicState();
						if(GameState.MUSIC_ENABLED)
				        	Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
					}else if(OverlapTester.pointInRectangle(new Rectangle(100,20, 60, 80), touchPoint.x, touchPoint.y)){
						GameState.changeFxEffectsState();
					}
					break;
					
				case 1:
					if(OverlapTester.pointInRectangle(new Rectangle(255,119, 140, 40), touchPoint.x, touchPoint.y)){
						activePopup = 11;
						Assets.playSound(Assets.clickSound, 0.5f);
					} 
					break;
		
				case 2:
					// Restart confirmation: the left button resets the level and closes the popup,
					// the right one just closes it.
					if(OverlapTester.pointInRectangle(new Rectangle(86,357, 140, 44), touchPoint.x, touchPoint.y)){
						GameState.resetLevel();
						Assets.playSound(Assets.clickSound, 0.5f);
						activePopup = 0;
					} else if(OverlapTester.pointInRectangle(new Rectangle(255,357, 140, 44), touchPoint.x, touchPoint.y)){
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
					
				case 3:
					// Quit confirmation reuses the restart popup's two button rectangles; the left
					// one exits the application.
					if(OverlapTester.pointInRectangle(new Rectangle(86,357, 140, 44), touchPoint.x, touchPoint.y)){
						Gdx.app.exit();
					} else if(OverlapTester.pointInRectangle(new Rectangle(255,357, 140, 44), touchPoint.x, touchPoint.y)){
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
					
				case 11:
					if(OverlapTester.pointInRectangle(new Rectangle(255,119, 140, 40), touchPoint.x, touchPoint.y)){
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(new Rectangle(86,119, 140, 40), touchPoint.x, touchPoint.y)){
						activePopup = 1;
						Assets.playSound(Assets.clickSound, 0.5f);
					} 
					break;
	
				default:
					break;
			}
		}
	}

	@Override
	public void present (float deltaTime) {
				
		guiCam.update();
		
		// PrzygotowuJemy macierz projekcji i mówimy OpenGL który obraz ma wyświetlić
		batcher.setProjectionMatrix(guiCam.combined);
						
		// The full-screen background is opaque, so it gets its own batch with blending off;
		// blending returns for the icon and popups.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.screenMenuRegion, 0, 0, screenWidth, screenHeight);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		if(GameState.MUSIC_ENABLED)	
			batcher.draw(Assets.musicOnRegion, 20, 20, 60, 80);
		else
			batcher.draw(Assets.musicOffRegion, 20, 20, 60, 80);

		drawPopup();
		
		batcher.end();
			
	}
	

	
	private void drawPopup(){
		if(activePopup != 0){			
			// The grey layer goes down first so the popup art drawn next sits above a dimmed menu.
			batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);
			switch (activePopup) {
				case 1:
					batcher.draw(Assets.popupHelp1Region, 65, 100, 350, 600);
					break;
					
				case 2:
					batcher.draw(Assets.popupRestartGameRegion, 0, 0, screenWidth, screenHeight);
					break;
					
				case 3:
					batcher.draw(Assets.popupQuitGameRegion, 0, 0, screenWidth, screenHeight);
					break;
					
				case 11:
					batcher.draw(Assets.popupHelp2Region, 65, 100, 350, 600);
					break;
		
			}
		}
	}

	
	@Override
	public void pause () {
		
	}

	@Override
	public void resume () {
		
	}

	@Override
	public void dispose () {
		batcher.dispose();
	}
	
}
