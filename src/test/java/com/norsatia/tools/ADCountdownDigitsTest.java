/*
 * Tests the ad countdown by setting the seconds left, attaching the countdown to a bare Group and
 * acting it once. The first test then draws into a mocked Batch, records which strip cell and
 * position each drawn region has, and checks the mm:ss digits and centring. The second test checks
 * that the end callback fires only once at zero seconds.
 */
package com.norsatia.tools;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import testsupport.GdxTestSupport;

/** The ad countdown shows the seconds left as mm:ss, drawn cell by cell from its digit strip. */
public class ADCountdownDigitsTest {

	@BeforeClass
	public static void gdx() {
		GdxTestSupport.init();
	}

	@Test
	public void countdownDrawsMinutesAndSecondsCells() {
		ADCountdown.setCurSec(125);
		Group group = new Group();
		// Without a transform the group draws its children straight onto the mock, with no matrix
		// calls, so the recorded coordinates stay in group space.
		group.setTransform(false);
		ADCountdown.showADCountdown(group, 100, 50, new Runnable() {
			public void run() {
			}
		});
		group.act(0.1f);

		TextureRegion strip = ADCountdown.texture;
		// Cells of the strip: 0-9, then ":".
		final float cellU = (strip.getU2() - strip.getU()) / 11;
		final float stripU = strip.getU();
		final List<Integer> cells = new ArrayList<Integer>();
		final List<Float> xs = new ArrayList<Float>();
		final List<Float> ys = new ArrayList<Float>();
		Batch batch = mock(Batch.class);
		doAnswer(new Answer<Void>() {
			public Void answer(InvocationOnMock call) {
				TextureRegion cell = call.getArgument(0);
				// The cell index comes from the region's U offset in the strip: a region starting
				// 10 cell widths in maps to 10, the colon.
				cells.add(Math.round((cell.getU() - stripU) / cellU));
				xs.add((Float) call.getArgument(1));
				ys.add((Float) call.getArgument(2));
				return null;
			}
		}).when(batch).draw(any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		group.draw(batch, 1);

		// 125 s is "02:05".
		assertEquals("[0, 2, 10, 0, 5]", cells.toString());
		// Anchor 4 centres the text on the given point.
		float cellWidth = strip.getRegionWidth() / 11f;
		// Five cells centred on x = 100 put the first cell at 100 minus 2.5 widths; with 20-pixel
		// cells that is 50.
		assertEquals(100 - 5 * cellWidth / 2, xs.get(0), 0.01f);
		assertEquals(50 - strip.getRegionHeight() / 2f, ys.get(0), 0.01f);
	}

	@Test
	public void countdownEndRunsOnce() {
		ADCountdown.setCurSec(0);
		Group group = new Group();
		// A one-element array lets the anonymous Runnable count its runs, since a captured local
		// must be effectively final.
		final int[] runs = new int[1];
		ADCountdown.showADCountdown(group, 100, 50, new Runnable() {
			public void run() {
				runs[0]++;
			}
		});
		group.act(0.1f);
		// The second act starts with the count already at zero, so it must not fire the callback
		// again.
		group.act(0.1f);
		assertEquals(1, runs[0]);
	}
}
