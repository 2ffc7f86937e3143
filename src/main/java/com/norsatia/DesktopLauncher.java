/*
 * Starts the game on the desktop with LWJGL3. main reads the debug flag, builds a window sized
 * from GameConstant with a 60 fps cap, and replaces the backend's input with DialogInput through
 * an anonymous Lwjgl3Application subclass. DialogInput remaps Escape and asks for text through a
 * Swing dialog, then posts the answer back to the render thread.
 */
package com.norsatia;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.pak.GameConstant;
import org.lwjgl.glfw.GLFW;

/**
 * Desktop start: an 848x480 window running the game. The argument "debug" opens the developer
 * menu instead of the logo screen.
 */
public class DesktopLauncher {

	/**
	 * Any argument equal to "debug" turns the flag on; other arguments are ignored, and their
	 * order doesn't matter.
	 */
	public static void main(String[] args) {
		boolean debug = false;
		for (String arg : args) {
			if ("debug".equals(arg)) {
				debug = true;
			}
		}
		DesktopMessage message = new DesktopMessage();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(message.getAppName());
		config.setWindowedMode(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		config.setForegroundFPS(60);
		// The Lwjgl3Application constructor runs the game loop and returns only when the
		// application exits; the backend calls createInput for each window it creates.
		new Lwjgl3Application(new GMain(message, debug), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DialogInput(window);
			}
		};
	}

	/**
	 * The window's input with a text box (the redeem code): the backend's own answers "cancelled"
	 * at once, so a desktop dialog asks instead and the answer comes back on the game's thread.
	 * Escape reaches the game as the phone's Back key.
	 */
	static class DialogInput extends DefaultLwjgl3Input {

		DialogInput(Lwjgl3Window window) {
			super(window);
		}

		@Override
		public int getGdxKeyCode(int lwjglKeyCode) {
			return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
		}

		@Override
		public void getTextInput(final TextInputListener listener, final String title, final String text,
				final String hint, OnscreenKeyboardType type) {
			// Without a display no dialog can open, so the listener is cancelled at once on the
			// calling thread.
			if (GraphicsEnvironment.isHeadless()) {
				listener.canceled();
				return;
			}
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// Runs on the Swing event thread; a null answer means the dialog was closed or
					// cancelled, and text is the value it shows at the start.
					final Object answer = JOptionPane.showInputDialog(null, hint, title, JOptionPane.PLAIN_MESSAGE, null,
							null, text);
					// Posted, so the listener runs on the render thread between frames, like the
					// rest of the game code.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							if (answer == null) {
								listener.canceled();
							} else {
								listener.input(answer.toString());
							}
						}
					});
				}
			});
		}
	}
}
