/*
 * Lets callers hand pooled objects back without knowing their concrete pool.
 */
package com.norsatia.core.animation;

/**
 * An object that can be handed back to its pool. free() detaches it and returns it for reuse.
 */
public interface Releasable {

	void free();
}
