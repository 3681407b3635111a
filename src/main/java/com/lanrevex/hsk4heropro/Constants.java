package com.lanrevex.hsk4heropro;

/**
 * Values shared by the main and game screens.
 */
public class Constants {

	// Words in one level; the last level takes what is left and may be shorter.
	public final int wordsPerLevel = 10;

	// HSKStatus key of a level's best score, followed by the level number.
	public final String scoreKey = "score";

	/**
	 * Rounds up: (23 + 9) / 10 gives 3 levels, the third holding 3 words.
	 */
	public int levels() {
		return (HSKHero.hskCount + wordsPerLevel - 1) / wordsPerLevel;
	}
}
