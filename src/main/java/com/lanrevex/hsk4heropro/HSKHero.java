/*
 * Entry point for the libGDX game. The constructor stores the platform sound service in a static
 * field, and create loads the vocabulary file into a static array before showing the splash
 * screen. The static methods unlock and storePrice write to "HSKPrefs" and flush.
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;

public class HSKHero extends Game {

	public static PurchaseServices purchaseServices;
	public static SoundServices soundServices;

	public HSKHero(SoundServices baseSoundservices) {
		purchaseServices = purchaseServices;
		soundServices = baseSoundservices;
	}

	/**
	 * 5001 preallocated slots, each replaced by an empty entry before any line is read.
	 */
	public static HSKEntry hskEntry [] = new HSKEntry[5001];

	// Rows that CSVReader loaded.
	public static int hskCount;

	static Preferences prefs;

	@Override
	public void create() {

		// The vocabulary must be loaded before the first screen is built, because screens read
		// hskEntry and hskCount.
		CSVReader();

		setScreen(new SplashScreen(this));
	}

	public static void unlock() {
		System.out.println("HSKHero Java - Unlock successful");
		prefs = Gdx.app.getPreferences("HSKPrefs");
		prefs.putBoolean("isRegistered", true);
		prefs.putBoolean("justPurchased", true);
		// Without flush the two flags would stay in memory and not persist.
		prefs.flush();
	}

	public static void storePrice(String price) {
		prefs = Gdx.app.getPreferences("HSKPrefs");
		System.out.println("Storing Price - " + price);
		prefs.putString("price", price);
		System.out.println("Price - shit");
		prefs.flush();
	}

	public void CSVReader() {
		BufferedReader fileReader = null;
		String csvSplitBy = "%";

		try {

			String line;
			int count = 0;

			fileReader = new BufferedReader(Gdx.files.internal("HSKList.csv").reader());
			for(int i=0; i < hskEntry.length; i++)
				hskEntry[i] = new HSKEntry();

			// read the HSK list CSV line by line
			while ((line = fileReader.readLine()) != null) {

				// use % as separator
				String[] myWord = line.split(csvSplitBy);

				hskEntry[count].pinyin = myWord[0];
				hskEntry[count].simplified = myWord[1];
				hskEntry[count].traditional = myWord[2];
				hskEntry[count].definition = myWord[3];

				count++;
			}
			// Assigned only after the whole file is read, so an IOException leaves hskCount at its
			// default of 0.
			hskCount = count;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileReader != null) {
				try {
					// A failure while closing is swallowed, because the data has already been
					// read.
					fileReader.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
