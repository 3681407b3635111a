/*
 * Shows the menu: create builds the level arrows, Start, four settings toggles and, when the
 * speech engine lacks Chinese, a retry notice, then showState writes every label's text. Each
 * change is saved to prefs at once, so the game screen and later launches see it; the level stays
 * between 1 and constants.levels().
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The menu: picks the level, toggles pinyin, English, traditional characters and sound, and
 * starts the game.
 */
public class MainScreen extends BaseScreen {

	Label levelLabel;
	Label bestLabel;
	Label pinyinButton;
	Label englishButton;
	Label charactersButton;
	Label soundButton;

	public MainScreen(HSKHero hskHero) {
		super(hskHero);
	}

	@Override
	public void create() {

		loadState();

		levelLabel = button("", levelStyle, 0.35f, 0.75f, null);
		bestLabel = button("", buttonSmallWhiteStyle, 0.35f, 0.71f, null);

		button("<", buttonWhiteStyle, 0.15f, 0.75f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setLevel(Math.max(1, hskScreen - 1));
			}
		});
		button(">", buttonWhiteStyle, 0.8f, 0.75f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setLevel(Math.min(constants.levels(), hskScreen + 1));
			}
		});
		button("Start", buttonYellowStyle, 0.4f, 0.6f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// With gameMode saved as true, a fresh start goes to the game after the splash.
				prefs.putBoolean("gameMode", true);
				prefs.flush();
				playSound(9);
				game.setScreen(new GameScreen(game));
			}
		});

		pinyinButton = toggle("hidePinyin", 0.45f);
		englishButton = toggle("hideEnglish", 0.38f);
		charactersButton = toggle("traditionalOn", 0.31f);
		soundButton = toggle("noSound", 0.24f);

		if (!HSKHero.soundServices.isChineseSupported()) {
			button("Chinese voice missing - tap to retry", buttonSmallYellowStyle, 0.1f, 0.1f, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					HSKHero.soundServices.reInitAudioEngine();
					// Rebuilding the screen asks the engine again, so the notice disappears once
					// Chinese is available.
					game.setScreen(new MainScreen(game));
				}
			});
		}
		showState();
	}

	// A toggle flips its HSKPrefs key, saves it at once and pops.
	Label toggle(final String key, float y) {
		return button("", buttonWhiteStyle, 0.3f, y, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				prefs.putBoolean(key, !prefs.getBoolean(key));
				prefs.flush();
				// loadState refreshes the fields that showState reads, such as hidePinyin, from
				// the key just flipped.
				loadState();
				showState();
				playSound(8);
			}
		});
	}

	void setLevel(int level) {
		hskScreen = level;
		prefs.putInteger("hskScreen", hskScreen);
		prefs.flush();
		showState();
		playSound(8);
	}

	void showState() {
		String key = constants.scoreKey + hskScreen;
		setText(levelLabel, "Level " + hskScreen);
		// A level never finished has no key, so its best line stays empty.
		setText(bestLabel, gameStatus.contains(key) ? "Best " + gameStatus.getInteger(key) : "");
		setText(pinyinButton, hidePinyin ? "Pinyin off" : "Pinyin on");
		setText(englishButton, hideEnglish ? "English off" : "English on");
		setText(charactersButton, traditionalOn ? "Traditional" : "Simplified");
		// Sound has no field here, so its label reads prefs directly.
		setText(soundButton, prefs.getBoolean("noSound") ? "Sound off" : "Sound on");
	}

	void setText(Label label, String text) {
		label.setText(text);
		// pack sizes the label to its new text, so its width and the centre that taps aim for
		// follow the text.
		label.pack();
	}

	@Override
	public void update(float dt) {

	}
}
