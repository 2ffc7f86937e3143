/*
 * Keeps a static set of file names; adding a name already present changes nothing, and the set is
 * never cleared.
 */
package com.norsatia.core.animation;

import com.badlogic.gdx.utils.ObjectSet;

/**
 * Registry of the animation files asked for by name. load() records a file once; nothing in the
 * game draws from it.
 */
public class GAnimationManager {

	private static final ObjectSet<String> loaded = new ObjectSet<String>();

	public static void load(String fileName) {
		loaded.add(fileName);
	}
}
