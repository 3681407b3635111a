package com.lanrevex.hsk4heropro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's display, GL thread and touch screen under Robolectric: starts
 * AndroidLauncher, draws frames at 1080x1920, taps labels or stage points, and lists the
 * current screen's visible labels.
 */
public class Phone {

	static final GL10 gl10 = StandInGL.of(GL10.class);

	ActivityController<AndroidLauncher> controller;
	public AndroidLauncher activity;
	AndroidGraphics graphics;

	public Phone start() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(StandInGL.of(com.badlogic.gdx.graphics.GL20.class));
		graphics.onSurfaceChanged(gl10, 1080, 1920);
		frames(1);
		return this;
	}

	// Closes the app, while a GL thread answers the pause and destroy that closing waits for;
	// preferences stay, as on a phone.
	public Phone restart() throws InterruptedException {
		activity.finish();
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted())
				graphics.onDrawFrame(gl10);
		});
		glThread.start();
		controller.pause().stop().destroy();
		glThread.interrupt();
		glThread.join();
		return start();
	}

	// Each frame lets 16 ms pass, on Robolectric's clock and in real time.
	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			graphics.onDrawFrame(gl10);
		}
	}

	// Draws frames past the splash's two-second wait and returns the screen that it opened.
	public BaseScreen afterSplash() {
		frames(130);
		for (int i = 0; i < 300 && screen() instanceof SplashScreen; i++)
			frames(1);
		return screen();
	}

	public BaseScreen screen() {
		return (BaseScreen) ((Game) activity.getApplicationListener()).getScreen();
	}

	Stage stage() {
		return screen().mainStage;
	}

	// The current screen's visible labels.
	public List<Label> labels() {
		List<Label> labels = new ArrayList<>();
		for (Actor actor : stage().getActors())
			if (actor instanceof Label && actor.isVisible())
				labels.add((Label) actor);
		return labels;
	}

	public Label label(String text) {
		for (Label label : labels())
			if (label.getText().toString().equals(text))
				return label;
		return null;
	}

	public boolean tap(String text) {
		Label label = label(text);
		if (label != null)
			tap(label.getX() + label.getWidth() / 2, label.getY() + label.getHeight() / 2);
		return label != null;
	}

	public void tap(float x, float y) {
		Vector2 point = stage().stageToScreenCoordinates(new Vector2(x, y));
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			graphics.getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, point.x, point.y, 0));
		frames(1);
	}

	public String describe() {
		StringBuilder text = new StringBuilder(screen().getClass().getSimpleName() + "\n");
		for (Label label : labels())
			if (label.getText().length > 0)
				text.append(String.format("  \"%s\" at %.0f, %.0f%n", label.getText(), label.getX(), label.getY()));
		return text.toString();
	}
}
