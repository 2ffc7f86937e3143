package com.norsatia;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.norsatia.desktop.DesktopMessage;

/**
 * Desktop start: an 848x480 window running the game. The argument "debug" opens the developer
 * menu instead of the logo screen.
 */
public class DesktopLauncher {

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
		config.setWindowedMode(848, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GMain(message, debug), config);
	}
}
