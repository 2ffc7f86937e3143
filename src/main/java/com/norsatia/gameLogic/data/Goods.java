/*
 * Plain value holder for a bundle of gold, diamond, consumeX and three exp book counts.
 * Constructors with fewer arguments leave the missing counts at zero, and the four-argument form
 * sets only expBookC among the books.
 */
package com.norsatia.gameLogic.data;

/**
 * 商品信息
 */
public class Goods {
    public int gold;
    public int diamond;
    public int consumeX;
    public int expBookA;
    public int expBookB;
    public int expBookC;

    public Goods(int gold, int diamond, int consumeX, int expBookA, int expBookB, int expBookC) {
        this.gold = gold;
        this.diamond = diamond;
        this.consumeX = consumeX;
        this.expBookA = expBookA;
        this.expBookB = expBookB;
        this.expBookC = expBookC;
    }

    /**
     * expBookA and expBookB stay 0 here; only the third book count is taken.
     */
    public Goods(int gold, int diamond, int consumeX, int expBookC) {
        this.gold = gold;
        this.diamond = diamond;
        this.consumeX = consumeX;
        this.expBookC = expBookC;
    }

    public Goods(int gold, int diamond, int consumeX) {
        this.gold = gold;
        this.diamond = diamond;
        this.consumeX = consumeX;
    }
    public Goods() {
    }
}
