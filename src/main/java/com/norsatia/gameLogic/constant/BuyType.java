package com.norsatia.gameLogic.constant;

/**
 * Ways a purchase can be paid: free, gold, diamond or rmb, with ordinals in this order.
 */
public enum BuyType {
    free,
    gold,
    diamond,
    rmb,
}
