/*
 * Speech hooks the Android activity implements: speak, check Chinese, restart engine.
 */
package com.lanrevex.hsk4heropro;

public interface SoundServices {

	void playSound (String word);
	boolean isChineseSupported ();
	void reInitAudioEngine ();

}
