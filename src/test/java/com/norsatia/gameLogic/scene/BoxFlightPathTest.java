/*
 * Checks GameAssist.getBoxAction on a bare Actor, with no game started. After 0.01 s the actor is
 * still near (100,300), and after a further 0.5 s it sits at (280,300), 180 px to the right.
 */
package com.norsatia.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A dropped box flies in an arc from where it lies: the Bezier path starts at the actor, so it
 * does not jump to the first control point, and it lands at the last one.
 */
public class BoxFlightPathTest {

	@Test
	public void boxLeavesFromItsSpotAndLandsAtTheEnd() {
		Actor box = new Actor();
		box.setPosition(100, 300);
		box.addAction(GameAssist.getBoxAction(100, 300));

		box.act(0.01f);
		// y gets twice the margin of x, so the start of the arc may already have lifted a little.
		assertTrue("jumped to " + box.getX() + "," + box.getY(),
				Math.abs(box.getX() - 100) < 10 && Math.abs(box.getY() - 300) < 20);

		box.act(0.5f);
		assertEquals(280, box.getX(), 0.01f);
		assertEquals(300, box.getY(), 0.01f);
	}
}
