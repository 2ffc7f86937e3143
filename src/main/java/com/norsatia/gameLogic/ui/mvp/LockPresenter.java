/*
 * Presents the charging page. updateView reads the LockData from GameData and has the view build
 * and refresh itself. charged checks whether everything is done, compares the consume-X balance
 * with the cost of the next spot, deducts it and advances the LockData, unlocking the next grid
 * when one is finished. It then refreshes the view, shows the current role's fighting power before
 * and after all roles are recomputed, and saves.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.norsatia.GMain;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;

public class LockPresenter implements Contract.ILockPersenter {
    private Contract.ILockView view;
    @Override
    public void init(Contract.ILockView ui) {
        view = ui;
        view.create();
    }

    @Override
    public void updateView() {
        LockData data = GameData.getLockData();
        //加载界面UI
        view.onCreateView(data);
        view.onUpdateView(data);
    }

    @Override
    public void charged(int selectGrid) {
        LockData lockData = GameData.getLockData();
        // When both the last grid and its last index are reached, nothing is charged and only a
        // tip is shown.
        if (lockData.isLastGrid() && lockData.isLastIndex()) {
            //全部充能完毕了
            GameAssist.tip("已经全部充能完成", MS.CENTER_X, 160.0F);
        }else {
            int tempX = lockData.getNeedX();
            int cx = GameData.getConsumeX();
            // When the balance is short and neither PopUp.isA nor isNosdk holds, a sound plays and
            // a popup opens in place of the tip; in every other short case only the text tip
            // appears.
            if (cx < tempX) {
                //无法充能
                if (!PopUp.isA() && !GMain.isNosdk){
                    MS.playMoneyBuzhu();
                    ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
                    return;
                }
                GameAssist.tip("光影石不足", MS.CENTER_X, 160.0F);
            }else {
                //加载充能
                MainUI.getMainUI().lockUI.addConsumeX(-tempX);
                lockData.charged();
                // Index and grid are read after charged() but before unLock and updateData change
                // them.
                int oldindex = lockData.getIndex();
                int oldGrid = lockData.getGrid();
                boolean isUnlock = true;
                // isUnlock stays true only on the last index of a grid that is not the last.
                // Example: last index true and last grid false unlocks the next grid; any other
                // combination does not.
                if (!lockData.isLastIndex() || lockData.isLastGrid()) {
                    isUnlock = false;
                }
                if (isUnlock) {
                    lockData.unLock();
                    lockData.setStart();
                    view.unLock(lockData.getGrid(), lockData);
                }else {
                    // When no unlock happens, the flag given to onCurrentSpot becomes true only if
                    // the grid the player selected differs from the grid read after charging.
                    if (oldGrid == selectGrid) {

                    }else {
                        isUnlock = true;
                    }
                }
                //更新界面
                lockData.updateData();
                view.onCurrentSpot(oldGrid, oldindex, lockData, isUnlock);
                view.onUpdateView(lockData);
                // Fighting power is read from the same object before and after updateAllAlien, so
                // the tip shows the change caused by this charge.
                AlienData alienData = GameData.getCurrentAlien();
                int oldFighting = alienData.getFighting();
                GameData.updateAllAlien();	
                int newFighting = alienData.getFighting();
                GameAssist.tip(oldFighting, newFighting, MS.CENTER_X, 160.0F);
                GameData.writeWealth();
                GameData.writeData();
            }

        }
    }

    @Override
    public void remove() {

    }
}
