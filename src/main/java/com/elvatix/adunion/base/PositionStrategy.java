/*
 * Walks an AdPositionMeta's list of ad positions as a ring. tryPosition hands one position to the
 * subclass's loadPosition, and next advances currentIndex, wraps it to 0 past the end, and tries
 * again. failedCount is kept for subclasses, which compare it with positionCount to decide when
 * every position has failed.
 */
package com.elvatix.adunion.base;

import android.util.Log;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;

import java.util.List;

public abstract class PositionStrategy {
    protected List<AdPosition> positions;
    protected int currentIndex = 0;
    protected int failedCount = 0;
    protected int positionCount = 0;
    protected AdPositionMeta meta;

    /**
     * With a null meta, positions stays null and positionCount stays 0, so hasPositions is false
     * and tryPosition does nothing.
     */
    public PositionStrategy(AdPositionMeta positionMeta) {
        meta = positionMeta;
        if (meta != null) {
            positions = meta.adPositionList;
            positionCount = positions.size();
        }
    }

    protected abstract void loadPosition(AdPosition position);

    protected void tryPosition(int positionIndex) {
        if (hasPositions()) {
            AdPosition adPosition = positions.get(positionIndex);
            Log.i("strategy", "index className =" + adPosition
                    + ", index =" + positionIndex);
            loadPosition(adPosition);
        }
    }

    protected boolean hasPositions() {
        return positions != null && !positions.isEmpty();
    }

    /**
     * Example: with 3 positions and currentIndex 2, the index becomes 3, wraps to 0, and position
     * 0 is tried.
     */
    protected void next() {
        currentIndex++;
        if (currentIndex >= positionCount) {
            currentIndex = 0;
        }
        tryPosition(currentIndex);
    }

}
