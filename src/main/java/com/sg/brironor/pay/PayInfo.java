/*
 * A plain holder, one per catalogue item, with public fields that callers may change.
 */
package com.sg.brironor.pay;

/**
 * One entry of the pay catalogue: price in fen (100 fen = 1 yuan) and the item's name.
 */
public class PayInfo {
    public int price;
    public String name;

    public PayInfo(int price, String name) {
        this.price = price;
        this.name = name;
    }
}
