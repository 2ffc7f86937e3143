/*
 * Presents the experience book page. It pushes the book slots, level and experience from GameData
 * into an IBookView, and use spends one owned book or its diamond price to add experience. After a
 * use it reports level changes, stat increments and fighting power to the view, then saves wealth
 * and game data.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;

public class BookPersenter implements  Contract.IBookPersenter {
    private Contract.IBookView bookView;
    @Override
    public void init( Contract.IBookView ui) {
        bookView = ui;
        bookView.create();
    }

    @Override
    public void initBook(int roleId) {
        // Shows exactly the first three books, so the list must hold at least three entries.
        for (int i = 0; i < 3; i++) {
            ExpBook expBook = GameData.getExpBooks().get(i);
            bookView.onShowBook(i,expBook);
        }
        AlienData alienData = GameData.getAlienData(roleId);
        int currentExp = alienData.getExp();
        int nextExp = alienData.getNextExp();
        bookView.upLevel(alienData.getLevel());
        bookView.upExp(currentExp, nextExp);
    }

    @Override
    public void use(int roleId, int index) {
        AlienData alienData = GameData.getAlienData(roleId);
        // A role at max level only gets a tip; no book or diamond is spent.
        if (alienData.isMaxLevel()){
            GameAssist.tip(Tools.getImage(489), MS.CENTER_X, 160.0F);
        }else{
            ExpBook expBook = GameData.getExpBooks().get(index);
            int number = expBook.getNumber();
            int needDiamond = expBook.getBuyDiamond();
            int exp = expBook.getExp();
            int diamond = GameData.getDiamond();
            System.err.println("number"+number+"needDiamond"+needDiamond+"diamond"+diamond);
            // A purchase is refused only when no books are left and the diamonds fall short.
            // Example: number 0, needDiamond 50, diamond 30 opens the diamond purchase in the
            // view, or shows a text tip when isNosdk is set.
            if (number <= 0 && needDiamond > diamond && !GMain.isNosdk){
                bookView.buyDiamond(index);
                return;
            }else if (number <= 0 && needDiamond > diamond && GMain.isNosdk){
                GameAssist.tip("钻石不足", MS.CENTER_X, 160.0F);
                return;
            }
            //可升级
            int oldLevel = alienData.getLevel();
            // The stats are captured before addExp so the increments can be worked out afterwards.
            int oldHp = alienData.getHp();
            int oldAttack = alienData.getAttack();
            int oldDefence = alienData.getDefence();
            int oldFighting = alienData.getFighting();

            // An owned book is used first. Example: number 2 adds exp, stores 1 and refreshes that
            // slot. With no books, the diamond price is paid instead.
            if (number > 0){
                alienData.addExp(exp);
                number --;
                expBook.setNumber(number);
                bookView.onShowBook(index,expBook);
            }else {
                alienData.addExp(exp);
                // The deduction goes through WealthGroup, so the shared Wealth and the on-screen
                // count change together.
                WealthGroup.getWealthGroup().addDiamondNum(-needDiamond);
            }
            boolean isUp = alienData.isUp();
            int level = alienData.getLevel();
            int currentExp = alienData.getExp();
            int nextExp = alienData.getNextExp();
            bookView.upExp(currentExp, nextExp);
            GSound.playSound(64);
            if (isUp) {
                int newHp = alienData.getHp();
                int newAttack = alienData.getAttack();
                int newDefence = alienData.getDefence();
                int newFighting = alienData.getFighting();
                // Hp, attack and defence go to the view as increments (hp 100 to 130 gives 30),
                // while fighting power goes as old and new totals.
                bookView.up(oldLevel,level,newHp-oldHp,newAttack-oldAttack,newDefence-oldDefence,oldFighting,newFighting);
                bookView.upLevel(level);
            }
            //保存
            GameData.writeWealth();
            GameData.writeData();

        }
    }

    @Override
    public void remove() {

    }
}
