package com.norsatia.gameLogic.button;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.norsatia.gameLogic.listener.DirButtonListener;

import testsupport.GdxTestSupport;

/** The dash of the move pad: a quick second press on the same half is a double tap. */
public class MoveButtonDoubleTapTest {

	@BeforeClass
	public static void gdx() {
		GdxTestSupport.init();
	}

	private int dashes;
	private int dashDir;

	@Test
	public void secondQuickPressOnSameHalfDashes() {
		TextureRegion region = new TextureRegion(new Texture(new Pixmap(40, 40, Pixmap.Format.RGBA8888)));
		MoveButton pad = new MoveButton(region, region, region);
		pad.setButtonListener(new DirButtonListener.DirButtonAdapter() {
			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				dashes++;
				dashDir = dir;
			}
		});
		Stage stage = new Stage(new ScreenViewport(), mock(Batch.class));
		stage.addActor(pad);

		touch(stage, pad, InputEvent.Type.touchDown, 10);
		assertEquals("a single press is no dash", 0, dashes);
		touch(stage, pad, InputEvent.Type.touchUp, 10);
		touch(stage, pad, InputEvent.Type.touchDown, 10);

		assertEquals(1, dashes);
		assertEquals("left half dashes left", -1, dashDir);
	}

	private static void touch(Stage stage, MoveButton pad, InputEvent.Type type, float x) {
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(stage);
		event.setStageX(x);
		event.setStageY(20);
		event.setPointer(0);
		event.setButton(0);
		event.setTarget(pad);
		pad.fire(event);
	}
}
