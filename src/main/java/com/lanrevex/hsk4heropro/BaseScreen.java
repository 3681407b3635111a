/*
 * Abstract base for every game screen, giving each one its own sounds, fonts, label styles,
 * preferences and a 1080x1920 stage. The constructor loads all of these, routes input through this
 * screen and then the stage, and finally calls the subclass's create. Each frame, render advances
 * stage actions, calls the subclass's update, clears the screen and draws. hide disposes
 * everything, so an instance is single-use: once the Game switches away from it, it cannot be
 * shown again. loadState copies saved settings from "HSKPrefs" into fields, and playSound maps
 * small integers to the loaded sounds.
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class BaseScreen implements Screen, InputProcessor {

	Constants constants = new Constants();

	/**
	 * Static and reassigned by every screen's constructor; subclasses use it to switch screens.
	 */
	public static HSKHero game;
	boolean hidePinyin,hideEnglish;
	public boolean traditionalOn;
	boolean appRated;
	boolean isRegistered;
	public int hskScreen;
	int menuState;
	String price;
	/**
	 * World units: every layout fraction in the screens is multiplied by these, so 0.5 of the
	 * width is 540.
	 */
	public final int viewWidth = 1080;
	public final int viewHeight = 1920;

	Sound coda;
	Sound cymbal;
	Sound home;
	Sound next;
	Sound point;
	Sound pop;
	Sound start;
	Sound status;
	Sound wrongchar;

	Preferences gameStatus;
	Preferences prefs ;

	/**
	 * Only a snapshot taken at construction; playSound rereads the preference on each call
	 * instead.
	 */
	boolean noSound;

	BitmapFont hskFont;
	BitmapFont lanrevexFont;
	BitmapFont levelFont;
	BitmapFont buttonFont;
	BitmapFont buttonSmallFont;
	BitmapFont hskWordFont;
	BitmapFont buttonSmallBorderFont;

	LabelStyle lanrevexStyle;
	LabelStyle hskHeroStyle;
	LabelStyle levelStyle;
	LabelStyle buttonBlueStyle;
	LabelStyle buttonWhiteStyle;
	LabelStyle buttonYellowStyle;
	LabelStyle buttonBlackStyle;
	LabelStyle buttonSmallBlackStyle;
	LabelStyle buttonSmallWhiteStyle;
	LabelStyle buttonSmallYellowStyle;
	LabelStyle hskWordStyle;

	LabelStyle buttonSmallBorderStyle;

	StretchViewport viewport;

	protected Stage mainStage;

	public BaseScreen(HSKHero hskHero) {

		// Each screen instance loads its own copies of the sounds, and dispose releases them.
		coda = Gdx.audio.newSound(Gdx.files.internal("sounds/coda.mp3"));
		cymbal = Gdx.audio.newSound(Gdx.files.internal("sounds/cymbal.mp3"));
		home = Gdx.audio.newSound(Gdx.files.internal("sounds/home.mp3"));
		next = Gdx.audio.newSound(Gdx.files.internal("sounds/next.mp3"));
		point = Gdx.audio.newSound(Gdx.files.internal("sounds/point.mp3"));
		pop = Gdx.audio.newSound(Gdx.files.internal("sounds/pop.mp3"));
		start = Gdx.audio.newSound(Gdx.files.internal("sounds/start.mp3"));
		status = Gdx.audio.newSound(Gdx.files.internal("sounds/status.mp3"));
		wrongchar = Gdx.audio.newSound(Gdx.files.internal("sounds/wrongchar.mp3"));

		game = hskHero;

		gameStatus = Gdx.app.getPreferences("HSKStatus");
		prefs = Gdx.app.getPreferences("HSKPrefs");

		noSound = prefs.getBoolean("noSound");
		hskFont = new BitmapFont(Gdx.files.internal("fonts/hskherofont.fnt"));
		lanrevexFont = new BitmapFont(Gdx.files.internal("fonts/handtechnicsfont.fnt"));
		levelFont = new BitmapFont(Gdx.files.internal("fonts/levelfont.fnt"));
		buttonFont = new BitmapFont(Gdx.files.internal("fonts/buttonfont.fnt"));
		buttonSmallFont = new BitmapFont(Gdx.files.internal("fonts/buttonsmallfont.fnt"));
		hskWordFont = new BitmapFont(Gdx.files.internal("fonts/hskwordfont.fnt"));
		buttonSmallBorderFont = new BitmapFont(Gdx.files.internal("fonts/buttonsmallborderfont.fnt"));

		lanrevexStyle = new LabelStyle(lanrevexFont, Color.WHITE);
		hskHeroStyle = new LabelStyle(hskFont, Color.WHITE);
		levelStyle = new LabelStyle(levelFont, Color.WHITE);
		buttonBlueStyle = new LabelStyle(buttonFont, Color.BLUE);
		buttonWhiteStyle = new LabelStyle(buttonFont, Color.WHITE);
		buttonYellowStyle = new LabelStyle(buttonFont, Color.YELLOW);
		buttonBlackStyle = new LabelStyle(buttonFont, Color.BLACK);
		buttonSmallBlackStyle = new LabelStyle(buttonSmallFont, Color.BLACK);
		buttonSmallWhiteStyle = new LabelStyle(buttonSmallFont, Color.SKY);
		buttonSmallYellowStyle = new LabelStyle(buttonSmallFont, Color.YELLOW);
		hskWordStyle = new LabelStyle(hskWordFont, Color.BLACK);

		buttonSmallBorderStyle = new LabelStyle(buttonSmallBorderFont, Color.WHITE);

		// A StretchViewport fills the window without letterboxing, so the 9:16 world is distorted
		// on screens of another aspect ratio.
		viewport = new StretchViewport(viewWidth, viewHeight);
		mainStage = new Stage(viewport);

		// Order matters: this screen sees every event before the stage, and returning true from a
		// handler below would hide it from stage actors.
		// Each new screen replaces the global input processor, so only the most recently built
		// screen receives input.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, mainStage));

		// create runs inside the superclass constructor, before subclass field initializers, so a
		// subclass field with an initializer would overwrite whatever create stored in it.
		create();
	}

	@Override
	public void render(float dt) {
		// Actions run before update, so update sees this frame's actor positions; clearing comes
		// after both and right before drawing.
		mainStage.act(dt);
		update(dt);
		Gdx.gl.glClearColor(0.5f,0.8f,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mainStage.draw();
	}

	@Override
	public void show() {

	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so switching screens frees this
		// screen's assets.
		dispose();
	}

	@Override
	public void dispose() {
		// Subclasses that own extra resources must override this and call super, as SplashScreen
		// does.
		hskFont.dispose();
		levelFont.dispose();
		buttonFont.dispose();
		buttonSmallFont.dispose();
		hskWordFont.dispose();
		buttonSmallBorderFont.dispose();
		lanrevexFont.dispose();
		coda.dispose();
		cymbal.dispose();
		home.dispose();
		next.dispose();
		point.dispose();
		pop.dispose();
		start.dispose();
		status.dispose();
		wrongchar.dispose();
		mainStage.dispose();
	}

	// Places a label in one of the styles above at fractions of the world size; with a listener it
	// is a button.
	Label button(String text, LabelStyle style, float x, float y, ClickListener listener) {
		Label label = new Label(text, style);
		// Position is the label's lower-left corner, not its center: x 0.5 and y 0.87 place it at
		// (540, 1670.4).
		label.setPosition(viewport.getWorldWidth() * x, viewport.getWorldHeight() * y);
		if (listener != null)
			label.addListener(listener);
		mainStage.addActor(label);
		return label;
	}

	public abstract void create();
	public abstract void update(float dt);

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public void loadState() {

		// getInteger returns 0 for a missing key, so a first launch starts at screen 1.
		hskScreen = prefs.getInteger("hskScreen");

		if (hskScreen == 0)
			hskScreen = 1;

		appRated = prefs.getBoolean("appRated");

		hideEnglish = prefs.getBoolean("hideEnglish");

		hidePinyin = prefs.getBoolean("hidePinyin");

		traditionalOn  = prefs.getBoolean("traditionalOn");

		isRegistered  = prefs.getBoolean("isRegistered");

		price  = prefs.getString("price");

		menuState = prefs.getInteger("menuState");
		// Stored values 0 and 1 both become 1; the 2 and 3 branches leave the value as it was, and
		// any other value, such as 5, is kept unchanged.
		if (menuState == 1 || menuState == 0)
			menuState = 1;
		else if ( menuState == 2)
			menuState = 2;
		else if ( menuState == 3)
			menuState = 3;

	}

	public void playSound(int soundNum) {
		System.out.println("sound num = " + soundNum);
		// This local shadows the field and is reread on every call, so a saved toggle takes effect
		// on the next sound.
		boolean noSound = prefs.getBoolean("noSound");

	    if (noSound == false) {
			// Selectors 2, 3, 4, 6, 7, 8, 9, 10 and 12 each play one sound at full volume; any
			// other number, such as 1, 5 or 11, plays nothing.
			if (soundNum == 2)
				coda.play(1.0f);
			else if (soundNum == 3)
				cymbal.play(1.0f);
			else if (soundNum == 4)
				home.play(1.0f);
			else if (soundNum == 6)
				next.play(1.0f);
			else if (soundNum == 7)
				point.play(1.0f);
			else if (soundNum == 8)
				pop.play(1.0f);
			else if (soundNum == 9)
				start.play(1.0f);
			else if (soundNum == 10)
				status.play(1.0f);
			else if (soundNum == 12)
				wrongchar.play(1.0f);
		}
	}
}
