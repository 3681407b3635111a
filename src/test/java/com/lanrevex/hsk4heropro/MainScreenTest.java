/*
 * Drives the menu through taps, checking the level arrows, the saved toggles, Start and the retry
 * notice for a missing Chinese voice.
 */
package com.lanrevex.hsk4heropro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static final String NOTICE = "Chinese voice missing - tap to retry";

	@Test
	public void levelTogglesAndStart() {
		Phone phone = new Phone().start();
		MainScreen main = (MainScreen) phone.afterSplash();
		// At level 1 the left arrow stays at 1; three right taps then stop at level 3, the last of
		// 23 words.
		phone.tap("<");
		assertEquals(1, main.hskScreen);
		for (int i = 0; i < 3; i++)
			phone.tap(">");
		assertEquals(3, main.prefs.getInteger("hskScreen"));
		for (String toggle : new String[] {"Pinyin on", "English on", "Simplified", "Sound on"})
			assertTrue(toggle, phone.tap(toggle));
		// Re-reads prefs into the fields before checking them.
		main.loadState();
		assertTrue(main.hidePinyin && main.hideEnglish && main.traditionalOn && main.prefs.getBoolean("noSound"));
		assertNotNull(phone.label("Sound off"));
		phone.tap("Start");
		assertTrue(phone.screen() instanceof GameScreen);
		assertTrue(main.prefs.getBoolean("gameMode"));
	}

	@Test
	public void voiceNoticeRetries() {
		Phone phone = new Phone().start();
		phone.afterSplash();
		// The voice is added only after the notice is shown, so the retry rebuilds the screen
		// without it.
		ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
		TextToSpeech old = phone.activity.tts;
		assertTrue(phone.tap(NOTICE));
		assertTrue(shadowOf(old).isShutdown());
		assertTrue(phone.screen() instanceof MainScreen);
		assertNull(phone.label(NOTICE));
	}
}
