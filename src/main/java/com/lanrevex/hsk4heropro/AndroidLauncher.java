/*
 * Hosts the libGDX game in an Android activity and acts as its SoundServices, speaking words
 * through Android text-to-speech. onCreate starts a TextToSpeech engine whose language and rate
 * are set only once its asynchronous onInit reports success. It then passes this activity to
 * HSKHero and puts the game view inside a RelativeLayout. playSound, isChineseSupported and
 * reInitAudioEngine all act on the one shared tts field. reInitAudioEngine swaps that field for a
 * freshly initialized engine, and onDestroy shuts the current one down.
 */
package com.lanrevex.hsk4heropro;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.Locale;

public class AndroidLauncher extends AndroidApplication implements SoundServices{

	private MainViewController					mViewController;

	// Debugging
	private static final String	TAG = "AndroidLauncher";

	HSKHero hskHero;
	TextToSpeech tts;
	boolean mIsPremium = false;

	boolean getPrices = true;

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.hideStatusBar = false;

		// The listener reads the tts field, so it configures whichever engine the field holds when
		// the callback arrives.
		tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {

				if (status != TextToSpeech.ERROR) {
					Log.d(TAG, "TextToSpeech not error");
					tts.setLanguage(Locale.SIMPLIFIED_CHINESE);

					// 1.0 is the engine's normal rate, so 0.75 speaks at three quarters of normal
					// speed.
					tts.setSpeechRate(0.75f);
					// Only this second setLanguage result, for Locale.CHINESE, is checked, and a
					// missing or unsupported language is only logged.
					int result= tts.setLanguage(Locale.CHINESE);
					if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
					{
						Log.e("TTS", "This Language is not supported");
					}
				} else {
					Log.d(TAG, "TextToSpeech error");
				}
			}
		});
		mViewController = new MainViewController(this);

		RelativeLayout layout = new RelativeLayout(this);

		// The game receives this activity as its SoundServices, which is how game code reaches
		// playSound.
		layout.addView(initializeForView(new HSKHero(this), config));

		setContentView(layout);
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onResume()
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

	}

	@Override
	public void playSound (String word) {
		Log.d(TAG, "playingSound");
		// API 21 added the four-argument speak with an utterance id; older devices need the
		// three-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Log.d(TAG, "newer than lollipop" + Build.VERSION.SDK_INT + " " + Build.VERSION_CODES.LOLLIPOP);
			// QUEUE_FLUSH drops anything still queued or speaking, so each new word cuts off the
			// previous one.
			tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, null);
		}
		else {
			Log.d(TAG, "not newer than lollipop" + Build.VERSION.SDK_INT + " " + Build.VERSION_CODES.LOLLIPOP);
			tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	@Override
	public boolean isChineseSupported()
	{
		boolean isSupported = true;

		// Checking also switches the engine to SIMPLIFIED_CHINESE as a side effect; any result
		// other than the two failure codes counts as supported.
		int result = tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
		if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
		{
			Log.e("TTS", "This Language is not supported");
			isSupported = false;
		}

		return isSupported;
	}

	@Override
	public void reInitAudioEngine()
	{
		// Stopping and shutting down the old engine releases it before the field is pointed at the
		// replacement.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {

				if (status != TextToSpeech.ERROR) {
					Log.d(TAG, "TextToSpeech not error");
					tts.setLanguage(Locale.SIMPLIFIED_CHINESE);

					tts.setSpeechRate(0.75f);
					int result= tts.setLanguage(Locale.CHINESE);
					if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
					{
						Log.e("TTS", "This Language is not supported");
					}
				} else {
					Log.d(TAG, "TextToSpeech error");
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// The engine is shut down before super.onDestroy tears down the activity it was created
		// with.
		tts.stop();
		tts.shutdown();
		super.onDestroy();
	}
}
