/*
 * Groups one AdUnion position id with its channel slots.
 */
package com.elvatix.adunion.core.model;

import java.util.List;

/**
 * An AdUnion position and its channel slots, in the order they are tried.
 */
public class AdPositionMeta {
    public String auPosId;
    /**
     * Held as passed, not copied.
     */
    public List<AdPosition> adPositionList;

    public AdPositionMeta(String auPosId, List<AdPosition> adPositionList) {
        this.auPosId = auPosId;
        this.adPositionList = adPositionList;
    }
}
