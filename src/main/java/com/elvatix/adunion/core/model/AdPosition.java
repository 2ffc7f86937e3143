/*
 * Mutable holder of three strings tying a platform's position id to an AdUnion position.
 */
package com.elvatix.adunion.core.model;

/**
 * One channel slot of an AdUnion position: the platform code (see AdPlatform), the platform's
 * own position id and the AdUnion position id it serves.
 */
public class AdPosition {
    /**
     * This is the code looked up in the adapter maps, for example "1" or "5".
     */
    public String platformName;
    public String positionId;
    public String auPositionId;

    public AdPosition(String platformName, String positionId, String auPositionId) {
        this.platformName = platformName;
        this.positionId = positionId;
        this.auPositionId = auPositionId;
    }

    @Override
    public String toString() {
        // All three fields appear, and nulls print as "null".
        return "AdPosition{platformName=" + platformName + ", positionId=" + positionId
                + ", auPositionId=" + auPositionId + "}";
    }
}
