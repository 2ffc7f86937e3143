package com.elvatix.adunion.base;

/**
 * Base of the per-type ad managers.
 */
public abstract class AdLoaderBase {

    /**
     * Forgets the loader and listener kept for the position.
     */
    public abstract void onDestroy(String posId);
}
