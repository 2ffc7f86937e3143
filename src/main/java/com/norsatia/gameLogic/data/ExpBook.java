/*
 * Holds a player's count of one experience book together with its exp and diamond price, and
 * defines the three book levels. As a Record, it stores and restores only the count: read and
 * write each handle a single int, so exp, buyDiamond and bookType are not part of the stored form.
 */
package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>经验书数据</p>
 */
public class ExpBook implements Record {
    public enum BookType{
        //初级、中级、高级的经验书
        primary(3, 100, 4), middle(4, 500, 20), advanced(5, 5000, 180);
        int id;
        int exp;
        int value;
        BookType(int id, int exp, int value){
            this.id = id;
            this.exp = exp;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public int getExp() {
            return exp;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search by id; an unknown id falls back to primary, so get(7) returns primary.
         */
        public static BookType get(int type) {
            BookType book = primary;
            for(BookType bookType : BookType.values()){
                if(type == bookType.id){
                    book = bookType;
                    break;
                }
            }
            return book;
        }
    }

    BookType bookType;
    /*每个书拥有的经验值*/
    int exp;
    /*玩家经验书的数量*/
    int number;
    /*经验书需要消耗的钻石数*/
    int buyDiamond;

    /**
     * num is added as given, so a negative value lowers the count.
     */
    public void addNumber(int num){
        this.number += num;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getBuyDiamond() {
        return buyDiamond;
    }

    public void setBuyDiamond(int buyDiamond) {
        this.buyDiamond = buyDiamond;
    }

    @Override
    public void updateData() {

    }

    /**
     * Must read exactly what write emits, one int in the same position.
     */
    @Override
    public void read(DataInputStream dis) throws IOException {
        number = dis.readInt();
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeInt(number);
    }
}
