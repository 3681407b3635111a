package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GPU check: the host has no EGL, so OpenGL ES 2.0 is taken as present.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Always true here; libGDX's own check asks EGL for an ES 2.0 config.
		return true;
	}
}
