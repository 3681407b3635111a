/*
 * setTexture wraps the whole texture in region and sizes the actor to the texture's pixels; draw
 * then renders region with the actor's transform, so region must be set before the first draw.
 */
package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws one texture region with its colour, position, origin, scale and rotation.
 */
public class BaseActor extends Actor {

	public TextureRegion region;

	public void setTexture(Texture texture) {
		region = new TextureRegion(texture);
		setSize(texture.getWidth(), texture.getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// Multiplying by parentAlpha makes the actor fade along with its group.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
