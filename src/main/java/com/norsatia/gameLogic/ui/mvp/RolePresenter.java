/*
 * Presents the role page. Each action first checks that the role is unlocked and, for levelling,
 * not at max level; a failed check shows an image tip and stops. up and skillUp open their own
 * layers and pass close callbacks that redraw the role view. oneKeyUp sends a request through a
 * confirm dialog or GMessage, and only its success callback raises the level and shows the stat
 * gains.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.ExpUp;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.gameLogic.ui.SkillUpUI;
import com.norsatia.gameLogic.ui.TowSure;

public class RolePresenter implements Contract.IRolePresenter {
    private Contract.IRoleView reloView;
    @Override
    public void init(Contract.IRoleView ui) {
        reloView = ui;
        reloView.create();
    }

    @Override
    public void up(int roleId) {
        // Declared final so the close callback can capture it.
        final AlienData alienData = GameData.getAlienData(roleId);
        if (!alienData.isUnlock()) {
            GameAssist.tip(Tools.getImage(494), MS.CENTER_X, 160.0F);
        }else {
            if (alienData.isMaxLevel()){
                GameAssist.tip(Tools.getImage(489), MS.CENTER_X, 160.0F);
            }else {
                // When ExpUp closes, the role view is redrawn from this same AlienData object.
                ExpUp expUp = ExpUp.getExpUp();
                expUp.setClose(new Runnable() {
                    @Override
                    public void run() {
                        reloView.onShowView(alienData);
                    }
                });
                expUp.initUI(roleId);
                GameStage.addToLayer(GameLayer.sprite, expUp);
            }
        }
    }

    @Override
    public void oneKeyUp(int roleId) {
        final AlienData alienData = GameData.getAlienData(roleId);
        if (!alienData.isUnlock()) {
            GameAssist.tip(Tools.getImage(494), MS.CENTER_X, 160.0F);
            return ;
        }
        if (alienData.isMaxLevel()) {
            GameAssist.tip(Tools.getImage(489), MS.CENTER_X, 160.0F);
            return ;
        }
        // All the work is in sendSuccess; a cancel changes nothing.
        NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
            @Override
            public void sendSuccess() {
                // Level and stats are captured before upLevel20 so the popup can show the
                // increments and both fighting totals.
                int oldLevel = alienData.getLevel();
                int oldHp = alienData.getHp();
                int oldAttack = alienData.getAttack();
                int oldDefence = alienData.getDefence();
                int oldFighting = alienData.getFighting();
                alienData.upLevel20();
                reloView.onShowView(alienData);
                int newLevel = alienData.getLevel();
                int newHp = alienData.getHp();
                int newAttack = alienData.getAttack();
                int newDefence = alienData.getDefence();
                int newFighting = alienData.getFighting();

                GameAlienUp gameAlienUp = GameAlienUp.getGameAlienUp();
                gameAlienUp.setInfo(oldLevel,newLevel,newHp-oldHp,newAttack-oldAttack,newDefence-oldDefence,oldFighting,newFighting);
                gameAlienUp.initUI();
                GameStage.addToLayer(GameLayer.top, gameAlienUp);
                // The purchase success effect goes onto the top layer, the same layer as the
                // level-up popup.
                GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
            }

            @Override
            public void sendCancel() {

            }
        };
        // When PopUp.isA holds, a TowSure dialog with the same id and callback is shown first;
        // otherwise the request is sent directly.
        if (PopUp.isA()) {
            TowSure towSure = TowSure.getTowSure();
            towSure.initUI(14,noticeInterface);
            GameStage.addToLayer(GameLayer.top, towSure);
        }else {
            System.err.println("GMessage.send888888");
            GMessage.send(14, noticeInterface);
        }
    }

    @Override
    public void skillUp(int roleId) {
        final AlienData alienData = GameData.getAlienData(roleId);
        if (!alienData.isUnlock()){
            GameAssist.tip(Tools.getImage(494), MS.CENTER_X, 160.0F);
        }else {
            SkillUpUI skillUpUI = SkillUpUI.getSkillUpUI();
            skillUpUI.initUI(roleId);
            // Closing the skill screen calls show instead of onShowView, so the view refreshes
            // itself without being given data.
            skillUpUI.setClose(new Runnable() {
                @Override
                public void run() {
                    //更新角色界面
                    reloView.show();
                }
            });
            GameStage.addToLayer(GameLayer.sprite, skillUpUI);
        }
    }

    @Override
    public void transform(int roleId) {
        // No data changes here; the view is just redrawn with the chosen role's data.
        AlienData alienData = GameData.getAlienData(roleId);
        reloView.onShowView(alienData);
    }

    @Override
    public void remove() {

    }

}
