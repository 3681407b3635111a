/*
 * Starts the app with saved settings that open the game on a chosen level, then drives taps and
 * checks scoring, saved results, display settings and the Home button.
 */
package com.lanrevex.hsk4heropro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Preferences are committed before start so the screen's loadState sees them.
	 */
	static Phone startGame(int level, boolean hidePinyin, boolean traditionalOn) {
		RuntimeEnvironment.getApplication().getSharedPreferences("HSKPrefs", 0).edit().putBoolean("gameMode", true)
				.putInt("hskScreen", level).putBoolean("hidePinyin", hidePinyin).putBoolean("traditionalOn", traditionalOn).commit();
		return new Phone().start();
	}

	static int choice(GameScreen game, boolean right) {
		// The loop has no bound; it relies on a match, which exists because the word is one of the
		// four answers and the other three differ from it.
		for (int i = 0; ; i++)
			if ((game.answers[i] == game.word) == right)
				return i;
	}

	@Test
	public void answersScoreAndFinishTheLevel() {
		Phone phone = startGame(2, false, false);
		GameScreen game = (GameScreen) phone.afterSplash();
		// Level 2 starts at entry 10, since each level holds ten words.
		assertEquals(HSKHero.hskEntry[10].simplified, shadowOf(phone.activity.tts).getLastSpokenText());
		int wrong = choice(game, false);
		phone.tap(game.choices[wrong].getText().toString());
		assertFalse(game.choices[wrong].isVisible());
		assertEquals(0, game.index);
		for (int i = 0; i < 10; i++)
			phone.tap(game.choices[choice(game, true)].getText().toString());
		// Ten words right, but the first only after a miss, gives 9; the saved level then advances
		// to 3.
		assertEquals(9, game.score);
		assertEquals(9, game.gameStatus.getInteger("score2"));
		assertEquals(3, game.prefs.getInteger("hskScreen"));
		assertNotNull(phone.label("Next"));
	}

	@Test
	public void displayFollowsSettingsOnAShortLevel() {
		// Level 3 holds three words, so the choices come from the whole list yet stay distinct.
		GameScreen game = (GameScreen) startGame(3, true, true).afterSplash();
		assertEquals("", game.pinyinLabel.getText().toString());
		assertEquals(game.word.definition, game.englishLabel.getText().toString());
		assertEquals(4, Arrays.stream(game.answers).distinct().count());
		assertEquals(game.word.traditional, game.choices[choice(game, true)].getText().toString());
	}

	@Test
	public void homeReturnsToMainScreen() {
		Phone phone = startGame(1, false, false);
		BaseScreen game = phone.afterSplash();
		phone.tap("Home");
		assertTrue(phone.screen() instanceof MainScreen);
		assertFalse(game.prefs.getBoolean("gameMode"));
	}
}
