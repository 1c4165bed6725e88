/*
 * Plays one round of the sound-matching game. The constructor picks level + 1 distinct animals at
 * random, lays them on a grid, shuffles the order they are asked in and plays the first sound. On
 * each tap, update converts the touch to world coordinates and acts according to activePopup. With
 * no popup, the asked animal advances the round through animalFound and any other animal ends it;
 * popups only read their two buttons. present draws the background, the texts, the animals, the
 * stars on the last found animal and then any popup over everything. Leaving goes through
 * Game.setScreen, which disposes this screen's batcher.
 */
package com.gartanix.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.IntArray;
import com.gartanix.animalsounds.IActivityRequestHandler;
import com.gartanix.animalsounds.core.Animation;
import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.core.Game;
import com.gartanix.animalsounds.core.GameState;
import com.gartanix.animalsounds.core.OverlapTester;

/**
 * One level: level + 1 animals (at most all eleven) on a grid; each is asked for once by its
 * sound, in random order. Popup states in activePopup: 0 is none, 1 is quit level, 2 is level
 * complete, 3 is game over.
 */
public class GameScreen extends Screen {
	/**
	 * World size in camera units; layout, touch tests and drawing all use it, whatever the
	 * device's pixel size.
	 */
	int screenWidth = 480;
	int screenHeight = 800;
	IActivityRequestHandler admobHandler;

	Vector3 touchPoint;
	OrthographicCamera guiCam;
	SpriteBatch batcher;

	private int activePopup = 0;

	int level;
	TextureRegion[] animals;
	Sound[] animalSounds;
	Rectangle[] animalBounds;
	// Indices into animals in the order they are asked; found of them are done.
	IntArray askOrder = new IntArray();
	/**
	 * While found < animals.length, askOrder.get(found) is the animal whose sound is playing;
	 * reaching the length ends the level.
	 */
	int found = 0;

	/**
	 * Null until the first correct tap, then the very rectangle of the animal just found.
	 * starsTime restarts with it, so the stars replay there.
	 */
	Rectangle starsBounds;
	float starsTime;

	/**
	 * World coordinates with y up. A tap at window pixel (430, 60) on the 480 by 800 surface
	 * becomes (430, 740), inside x 400 to 460 and y 710 to 770.
	 */
	Rectangle quitBounds = new Rectangle(400, 710, 60, 60);
	// Every popup shares the menu's restart and quit layout: left confirms, right cancels.
	Rectangle leftButton = new Rectangle(86, 357, 140, 44);
	Rectangle rightButton = new Rectangle(255, 357, 140, 44);

	public GameScreen (Game game, IActivityRequestHandler admobHandler) {
		super(game);

		this.admobHandler = admobHandler;
		// Ads are requested only when a handler is given.
		if(admobHandler != null)
			admobHandler.showAds(true);

		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		// Centring the camera at (240, 400) makes world coordinates run from 0 to 480 and 0 to
		// 800, with y up.
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
		batcher = new SpriteBatch();
		touchPoint = new Vector3();

		TextureRegion[] allAnimals = { Assets.trBear, Assets.trOwl, Assets.trSquirrel, Assets.trBlueBird,
				Assets.trDog, Assets.trPig, Assets.trLion, Assets.trSheep, Assets.trFrog, Assets.trDuck, Assets.trPelican };
		Sound[] allSounds = { Assets.bearSound, Assets.owlSound, Assets.squirrelSound, Assets.birdSound,
				Assets.dogSound, Assets.pigSound, Assets.lionSound, Assets.sheepSound, Assets.frogSound, Assets.duckSound, Assets.pelicanSound };

		level = GameState.currentLevel;
		// For example, level 1 gives 2 animals and level 12 gives min(13, 11) = 11.
		int count = Math.min(level + 1, allAnimals.length);
		// A shuffled permutation of 0 to 10, so its first count entries never repeat an animal.
		// Image and sound are taken at the same index, which keeps them paired.
		IntArray picked = new IntArray();
		for (int i = 0; i < allAnimals.length; i++)
			picked.add(i);
		picked.shuffle();

		// The grid fills the area between the banner at the bottom and the texts at the top:
		// 480 by 560 from y = 120.
		int columns = count > 4 ? 3 : 2;
		// Ceiling division. With 11 animals: 3 columns, (11 + 2) / 3 = 4 rows, cell = min(160,
		// 140) = 140, left = (480 - 420) / 2 = 30. With 2 animals: 2 columns, 1 row, cell =
		// min(240, 560) = 240, left = 0.
		int rows = (count + columns - 1) / columns;
		int cell = Math.min(screenWidth / columns, 560 / rows);
		int left = (screenWidth - columns * cell) / 2;

		animals = new TextureRegion[count];
		animalSounds = new Sound[count];
		animalBounds = new Rectangle[count];
		for (int i = 0; i < count; i++) {
			animals[i] = allAnimals[picked.get(i)];
			animalSounds[i] = allSounds[picked.get(i)];
			// Column i % columns. Row i / columns counts down from the top edge at y = 680, and
			// the 10-unit inset on every side leaves 20 units between neighbours. Example, 11
			// animals and i = 10: x = 30 + 140 + 10 = 180, y = 680 - 4 * 140 + 10 = 130, size 120,
			// so the lowest row stays above y = 120.
			animalBounds[i] = new Rectangle(left + (i % columns) * cell + 10, 680 - (i / columns + 1) * cell + 10, cell - 20, cell - 20);
			askOrder.add(i);
		}
		// Shuffled apart from the placement, so the asking order does not follow grid position.
		askOrder.shuffle();
		// Only the first sound is played here; animalFound plays each following one.
		Assets.playSound(animalSounds[askOrder.get(0)], 1f);
	}

	@Override
	public void update (float deltaTime) {
		// Keeps counting under popups too; animalFound resets it for each new burst of stars.
		starsTime += deltaTime;
		if(Gdx.input.justTouched()) {
			// Window pixels have y down. unproject maps them into the camera's world, so the
			// rectangles below can be tested directly.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			switch (activePopup) {
				case 0:
					// The quit button is tested first, and break leaves the switch so the same tap
					// is not also taken as an animal tap.
					if(OverlapTester.pointInRectangle(quitBounds, touchPoint.x, touchPoint.y)){
						activePopup = 1;
						Assets.playSound(Assets.clickSound, 0.5f);
						break;
					}
					for (int i = 0; i < animals.length; i++) {
						if(OverlapTester.pointInRectangle(animalBounds[i], touchPoint.x, touchPoint.y)){
							// Only the animal at askOrder.get(found) counts. Any other animal
							// opens game over (3) without touching the level.
							if(i == askOrder.get(found))
								animalFound(i);
							else
								activePopup = 3;
							// Stops at the first hit; the rectangles do not overlap anyway.
							break;
						}
					}
					break;

				case 1:
					if(OverlapTester.pointInRectangle(leftButton, touchPoint.x, touchPoint.y)){
						// setScreen disposes this screen's batcher. Game.render re-reads its
						// screen field, so this frame's present already runs on the menu.
						game.setScreen(new MainMenuScreen(game, admobHandler));
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(rightButton, touchPoint.x, touchPoint.y)){
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;

				case 2:
				case 3:
					// The level was already raised on completion, so both popups start a new
					// screen at the stored level.
					if(OverlapTester.pointInRectangle(leftButton, touchPoint.x, touchPoint.y)){
						game.setScreen(new GameScreen(game, admobHandler));
						Assets.playSound(Assets.clickSound, 0.5f);
					} else if(OverlapTester.pointInRectangle(rightButton, touchPoint.x, touchPoint.y)){
						game.setScreen(new MainMenuScreen(game, admobHandler));
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Called for a correct tap. It moves the stars to that animal and advances found. With 2
	 * animals, the second correct tap makes found 2, which equals the length, so the level is
	 * raised once and popup 2 shows. Since update then stops handling case 0, askOrder is never
	 * read at index found = size.
	 */
	private void animalFound (int i) {
		starsBounds = animalBounds[i];
		starsTime = 0;
		found++;
		if(found < animals.length) {
			Assets.playSound(animalSounds[askOrder.get(found)], 1f);
		} else {
			GameState.updateLevel();
			activePopup = 2;
		}
	}

	@Override
	public void present (float deltaTime) {
		// The combined matrix is recomputed before it is handed to the batch.
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background covers the whole screen and needs no transparency. Blending is switched
		// back on for the sprites and texts, which do.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, screenWidth, screenHeight);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		Assets.font_comic_sans_50_green.draw(batcher, "Level " + level, 20, 780);
		Assets.font_comic_sans_38.draw(batcher, found + " / " + animals.length, 20, 730);
		for (int i = 0; i < animals.length; i++) {
			Rectangle r = animalBounds[i];
			batcher.draw(animals[i], r.x, r.y, r.width, r.height);
		}
		batcher.draw(Assets.quitRegion, quitBounds.x, quitBounds.y, quitBounds.width, quitBounds.height);
		if(starsBounds != null)
			batcher.draw(Assets.starsAnimation.getKeyFrame(starsTime, Animation.ANIMATION_NONLOOPING),
					starsBounds.x, starsBounds.y, starsBounds.width, starsBounds.height);
		// Drawn last in the same batch so it covers the grid: a grey full-screen layer, then the
		// popup image.
		drawPopup();
		batcher.end();
	}

	private void drawPopup(){
		if(activePopup != 0){
			batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);
			switch (activePopup) {
				case 1:
					batcher.draw(Assets.popupQuitLevelRegion, 0, 0, screenWidth, screenHeight);
					break;
				case 2:
					batcher.draw(Assets.popupLevelCompleteRegion, 0, 0, screenWidth, screenHeight);
					break;
				case 3:
					batcher.draw(Assets.popupGameOverRegion, 0, 0, screenWidth, screenHeight);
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

	/**
	 * Textures and sounds come from the static Assets and are left alone, because later screens
	 * reuse them.
	 */
	@Override
	public void dispose () {
		batcher.dispose();
	}
}
