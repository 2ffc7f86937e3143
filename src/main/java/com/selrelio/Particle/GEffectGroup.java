/*
 * A Group that draws its children with additive blending (source alpha, one) and then restores the
 * usual source-alpha, one-minus-source-alpha blend for later draws. free empties the group and
 * detaches it from its parent.
 */
package com.selrelio.Particle;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.animation.Releasable;

public class GEffectGroup extends Group implements Releasable {
	public GEffectGroup() {
		setTransform(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		super.draw(batch, parentAlpha);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void free() {
		clear();
		remove();
	}
}
