/*
 * Reads commands from standard input and, after each, prints the screen's visible labels and the
 * last spoken text: an empty line draws 30 frames, voice adds Chinese speech, restart relaunches,
 * tap x y hits a stage point, q ends, and any other line taps the label with that text.
 */
package com.lanrevex.hsk4heropro;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The start command (see README): plays the app on the stand-in phone, one command a line from
 * standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		// Output is UTF-8 so Chinese labels print intact.
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Phone phone = new Phone().start();
		// The empty start line makes the first pass draw frames; the end of input also stops the
		// loop.
		for (String line = ""; line != null && !line.equals("q"); line = in.readLine()) {
			if (line.isEmpty())
				phone.frames(30);
			else if (line.equals("voice"))
				ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
			else if (line.equals("restart"))
				phone.restart();
			else if (line.startsWith("tap ")) {
				String[] point = line.split(" ");
				phone.tap(Float.parseFloat(point[1]), Float.parseFloat(point[2]));
			} else if (!phone.tap(line))
				out.println("no label \"" + line + "\"");
			out.print(phone.describe());
			out.println("  spoken: " + shadowOf(phone.activity.tts).getLastSpokenText());
		}
	}
}
