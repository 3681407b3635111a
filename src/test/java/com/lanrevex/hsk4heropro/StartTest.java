/*
 * Checks start-up: the splash leading to the menu or, with gameMode saved, to the game; the loaded
 * word list; text-to-speech on the launcher; sound effects muted by noSound; and the saved state
 * that loadState reads.
 */
package com.lanrevex.hsk4heropro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.badlogic.gdx.audio.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Proxy;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMainScreenWithWordList() {
		Phone phone = new Phone().start();
		assertTrue(phone.screen() instanceof SplashScreen);
		assertNotNull(phone.label("HSK 4 Hero"));
		assertTrue(phone.afterSplash() instanceof MainScreen);
		// The word list holds 23 entries, so the app has three levels of 10, 10 and 3 words.
		assertEquals(23, HSKHero.hskCount);
		assertEquals("àiqíng", HSKHero.hskEntry[0].pinyin);
		assertEquals("責任", HSKHero.hskEntry[22].traditional);
	}

	@Test
	public void gameModeOpensGameScreen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("HSKPrefs", 0).edit().putBoolean("gameMode", true).commit();
		assertTrue(new Phone().start().afterSplash() instanceof GameScreen);
	}

	@Test
	public void speech() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		launcher.playSound("爱情");
		assertEquals("爱情", shadowOf(launcher.tts).getLastSpokenText());
		// The emulated engine has no Chinese until the locale is added.
		assertFalse(launcher.isChineseSupported());
		ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
		assertTrue(launcher.isChineseSupported());
		TextToSpeech old = launcher.tts;
		launcher.reInitAudioEngine();
		assertTrue(shadowOf(old).isShutdown());
		assertNotSame(old, launcher.tts);
	}

	@Test
	public void soundEffectsUnlessSoundIsOff() {
		BaseScreen screen = new Phone().start().screen();
		int[] plays = {0};
		// Replaces the effect sound with a proxy that counts play calls and answers null to
		// everything else.
		screen.pop = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> method.getName().equals("play") ? (long) ++plays[0] : null);
		screen.playSound(8);
		assertEquals(1, plays[0]);
		// With noSound on, playSound must not reach play, so the count stays 1.
		screen.prefs.putBoolean("noSound", true).flush();
		screen.playSound(8);
		assertEquals(1, plays[0]);
	}

	@Test
	public void savedState() {
		BaseScreen screen = new Phone().start().screen();
		// A saved level of 0 is raised to 1 when loaded.
		screen.prefs.putInteger("hskScreen", 0).flush();
		screen.loadState();
		assertEquals(1, screen.hskScreen);
		// Unlock and price are set on HSKHero and picked up by the next loadState.
		HSKHero.unlock();
		HSKHero.storePrice("4.99");
		screen.loadState();
		assertTrue(screen.isRegistered);
		assertEquals("4.99", screen.price);
	}
}
