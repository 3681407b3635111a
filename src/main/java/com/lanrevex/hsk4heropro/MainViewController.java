/*
 * Holds a reference to the launching activity and a coin count initialized to zero.
 */
package com.lanrevex.hsk4heropro;

public class MainViewController {

	// Debugging
	private static final String	TAG = "MainViewController";

	private int coins=0;
	private AndroidLauncher mActivity;

	public MainViewController(AndroidLauncher activity) {
		mActivity = activity;
	}


}
