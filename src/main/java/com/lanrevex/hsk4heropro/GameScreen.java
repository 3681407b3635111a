/*
 * Runs one level as a quiz: create derives the level's slice of the word list from the saved level
 * and builds the labels, and showWord speaks a word and deals four choices. Each tap goes to
 * choose, which hides a wrong pick or moves on to the next word; after the last word, finish saves
 * the best score, advances the saved level and shows Next. Next and Home each replace this screen
 * with a new one, which reads the saved state again.
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * The quiz over the current level's words: each word is spoken, shown as the settings say, and
 * picked from four characters.
 */
public class GameScreen extends BaseScreen {

	int first;
	int count;
	int index;
	int score;
	boolean missed;
	HSKEntry word;
	HSKEntry[] answers;
	Label[] choices;
	Label pinyinLabel;
	Label englishLabel;
	Label scoreLabel;
	Label resultLabel;
	Label listenButton;
	Label nextButton;

	public GameScreen(HSKHero hskHero) {
		super(hskHero);
	}

	@Override
	public void create() {

		loadState();
		// loadState runs first because first comes from hskScreen; with 23 words, level 3 gives
		// first 20 and count min(10, 3) = 3.
		first = (hskScreen - 1) * constants.wordsPerLevel;
		count = Math.min(constants.wordsPerLevel, HSKHero.hskCount - first);

		button("Home", buttonSmallWhiteStyle, 0.05f, 0.94f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				playSound(4);
				// Clearing gameMode makes a later start open the menu instead of the game.
				prefs.putBoolean("gameMode", false);
				prefs.flush();
				game.setScreen(new MainScreen(game));
			}
		});
		button("Level " + hskScreen, levelStyle, 0.4f, 0.94f, null);
		scoreLabel = button("", buttonSmallWhiteStyle, 0.8f, 0.94f, null);
		pinyinLabel = button("", buttonBlackStyle, 0.3f, 0.8f, null);
		englishLabel = button("", buttonBlackStyle, 0.3f, 0.74f, null);
		resultLabel = button("", buttonYellowStyle, 0.3f, 0.6f, null);
		listenButton = button("Listen", buttonBlueStyle, 0.4f, 0.66f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				HSKHero.soundServices.playSound(word.simplified);
			}
		});
		nextButton = button("Next", buttonYellowStyle, 0.4f, 0.5f, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				playSound(6);
				// The new screen loads the level that finish saved, so Next plays the following
				// level, or replays the last one.
				game.setScreen(new GameScreen(game));
			}
		});
		nextButton.setVisible(false);

		answers = new HSKEntry[4];
		choices = new Label[4];
		for (int i = 0; i < 4; i++) {
			final int choice = i;
			choices[i] = button("", hskWordStyle, 0.3f, 0.5f - i * 0.1f, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					choose(choice);
				}
			});
			// The font may hold no glyph of the characters, so the size is set rather than measured.
			choices[i].setSize(viewport.getWorldWidth() * 0.4f, viewport.getWorldHeight() * 0.08f);
			choices[i].setAlignment(Align.center);
		}
		showWord();
	}

	void showWord() {
		word = HSKHero.hskEntry[first + index];
		missed = false;
		scoreLabel.setText(score + "/" + count);
		pinyinLabel.setText(hidePinyin ? "" : word.pinyin);
		englishLabel.setText(hideEnglish ? "" : word.definition);

		// Other choices come from the level, or from the whole list when the level is too short.
		int from = count < 4 ? 0 : first;
		// Drawing needs at least four distinct entries in the range, or the loop below never ends;
		// on a 3-word level this widens the range to all words.
		int size = count < 4 ? HSKHero.hskCount : count;
		Array<HSKEntry> picks = new Array<HSKEntry>();
		picks.add(word);
		while (picks.size < 4) {
			HSKEntry other = HSKHero.hskEntry[from + MathUtils.random(size - 1)];
			// The identity check keeps the four choices distinct entries.
			if (!picks.contains(other, true))
				picks.add(other);
		}
		picks.shuffle();
		for (int i = 0; i < 4; i++) {
			answers[i] = picks.get(i);
			choices[i].setText(traditionalOn ? answers[i].traditional : answers[i].simplified);
			choices[i].setVisible(true);
		}
		HSKHero.soundServices.playSound(word.simplified);
	}

	void choose(int choice) {
		// A wrong pick is hidden so it can't be tapped again, and missed stops this word from
		// scoring even once it is answered.
		if (answers[choice] != word) {
			playSound(12);
			missed = true;
			choices[choice].setVisible(false);
			return;
		}
		playSound(7);
		if (!missed)
			score++;
		index++;
		if (index < count)
			showWord();
		else
			finish();
	}

	void finish() {
		playSound(3);
		String key = constants.scoreKey + hskScreen;
		// The -1 default lets a first score of 0 be stored; later results are kept only when
		// higher.
		if (score > gameStatus.getInteger(key, -1)) {
			gameStatus.putInteger(key, score);
			gameStatus.flush();
		}
		if (hskScreen < constants.levels()) {
			prefs.putInteger("hskScreen", hskScreen + 1);
			prefs.flush();
		}
		scoreLabel.setText(score + "/" + count);
		resultLabel.setText("Level " + hskScreen + ": " + score + " of " + count + " right");
		for (Label choice : choices)
			choice.setVisible(false);
		listenButton.setVisible(false);
		nextButton.setVisible(true);
	}

	@Override
	public void update(float dt) {

	}
}
