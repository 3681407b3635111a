/*
 * Shows an animated intro and then hands off to the game or the main menu. create builds a
 * full-screen background, fades in a hero image and two labels, and queues a squash-and-leap
 * animation for the hero. It also starts a thread that waits two seconds and then posts the screen
 * switch to the render thread. The stored "gameMode" flag decides which of the two screens comes
 * next. The switch hides this screen, which runs dispose and frees both the base assets and the
 * two textures created here.
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class SplashScreen extends BaseScreen {
	
	BaseActor background;
	BaseActor hero;
	
	
	public SplashScreen(HSKHero hskHero) {
		super(hskHero);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// The base dispose does not own these textures, so they are released here after the shared
		// assets.
		background.region.getTexture().dispose();
		hero.region.getTexture().dispose();
	}
	
	
	@Override
	public void create () {

		background = new BaseActor();
		background.setTexture( new Texture(Gdx.files.internal("misc/blackdot.png")) );
		background.setSize(viewport.getWorldWidth(), viewport.getWorldHeight());
		// Because the actor is exactly world-sized, centering it resolves to position (0, 0).
		background.setPosition(viewport.getWorldWidth() * 0.5f - background.getWidth()/2, viewport.getWorldHeight() * 0.5f - background.getHeight()/2);
		mainStage.addActor(background);
		
		hero = new BaseActor();
		hero.setTexture( new Texture(Gdx.files.internal("misc/cool_dude.png")) );
		hero.setPosition(viewport.getWorldWidth() * 0.5f - hero.getWidth()/2, viewport.getWorldHeight() * 0.5f - hero.getHeight()/2);
		mainStage.addActor(hero);

		// Alpha starts at zero and the color action brings the hero to full opacity over 1.5 s.
		hero.setColor(1,1,1,0);
		hero.addAction(Actions.color(new Color(1,1,1,1), 1.5f));
		
		// The X origin is centered so horizontal scaling narrows the hero symmetrically; the Y
		// origin keeps scene2d's default of 0, so vertical scaling is anchored at the bottom edge.
		hero.setOriginX(hero.getWidth()/2);
		
		ScaleByAction scaleAction = new ScaleByAction();
		scaleAction.setAmountY(-0.3f);
		scaleAction.setDuration(0.1f);
		
		ScaleByAction scaleActionTwo = new ScaleByAction();
		scaleActionTwo.setAmountY(0.4f);
		scaleActionTwo.setAmountX(-0.7f);
		scaleActionTwo.setDuration(0.05f);

		MoveToAction moveAction = new MoveToAction();
		moveAction.setX(viewport.getWorldWidth() * 0.5f - hero.getWidth()/2);
		moveAction.setY( viewport.getWorldHeight() );
		moveAction.setDuration(0.2f);
		
		// The sequence runs alongside the fade and takes 1.65 + 0.1 + 0.05 + 0.2 = 2.0 s, matching
		// the 2000 ms timer. Y scale goes 1 → 0.7 → 1.1 and X scale goes 1 → 0.3. The move ends at
		// y = 1920, which puts the hero's bottom edge at the top of the world, off screen.
		hero.addAction(Actions.sequence(Actions.delay(1.65f), scaleAction, scaleActionTwo, moveAction));

		Label titleLabel = new Label("HSK 4 Hero", hskHeroStyle);
		// 0.87 × 1920 puts the title's lower edge at 1670.4.
		titleLabel.setPosition(viewport.getWorldWidth() * 0.5f - titleLabel.getWidth()/2, viewport.getWorldHeight() * 0.87f);
		mainStage.addActor(titleLabel);

		titleLabel.setColor(1,1,1,0);
		titleLabel.addAction(Actions.color(new Color(1,1,1,1), 1.5f));

		Label lanrevexLabel = new Label("Bramble Works", lanrevexStyle);
		lanrevexLabel.setColor(1f,0.5f,0.5f,1);
		// 0.17 × 1920 = 326.4, and subtracting the height puts the label's top edge at that line.
		lanrevexLabel.setPosition(viewport.getWorldWidth() * 0.5f - lanrevexLabel.getWidth()/2, (viewport.getWorldHeight() * 0.17f) - lanrevexLabel.getHeight());
		mainStage.addActor(lanrevexLabel);
		
		// Alpha is set to zero first so fadeIn has something to fade from.
		lanrevexLabel.getColor().a = 0;
		lanrevexLabel.addAction(Actions.fadeIn(1.5f));

		new Thread ( new Runnable() {
	        public void run() {
	            // The loop spins this background thread for two seconds; scene and Game calls must
	            // not run here, hence the postRunnable below.
	            long futureTime = System.currentTimeMillis() + 2000;
	            while (System.currentTimeMillis() < futureTime) {
	            }

	            // make sure to execute the following runnable
	            // in the context of the render thread
	            Gdx.app.postRunnable(new Runnable() {
	                @Override
	                public void run() {

						// prefs is the base screen's "HSKPrefs"; a missing "gameMode" key reads as
						// false and leads to the main screen.
						if (prefs.getBoolean("gameMode"))
							callGameScreen();
			            else  callMainScreen();
	                }
	            });
	        }
	    }).start();

	}

	public void callGameScreen() {
        // setScreen hides this splash screen, which disposes it, so it must not be used
        // afterwards.
        game.setScreen(new GameScreen(game));
    }
	
	public void callMainScreen() {
        game.setScreen(new MainScreen(game));
    }
	
	@Override
	public void update(float dt) {
		
	}
	
	
}
