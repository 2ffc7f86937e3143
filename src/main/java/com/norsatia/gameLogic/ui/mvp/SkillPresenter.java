/*
 * Runs the skill-upgrade flow for one role and feeds the view that shows skills. Each action looks
 * up the role's AlienData by id and works on one of its SkillData entries. An upgrade passes three
 * checks in order: the role is unlocked, the role level allows it, and there is enough gold. Only
 * then is gold spent, the level raised, stats recomputed, the view refreshed and both save files
 * written. init must run before up, show or transform, since they all use the view it stores.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;

/**
 * 主要处理 金币是否足够
 */
public class SkillPresenter implements Contract.ISkillPresenter {
    /**
     * Set only in init and used by every other action.
     */
    private Contract.ISkillView skillView;

    @Override
    public void init(Contract.ISkillView ui) {
        this.skillView = ui;
        // The view builds itself as soon as the presenter is attached.
        skillView.create();
    }

    @Override
    public void remove() {

    }

    @Override
    public void up(int roleId,int skillId) {
        AlienData alienData = GameData.getAlienData(roleId);

        // A locked role stops here, before gold is read, so nothing changes.
        if (!alienData.isUnlock()){
            GameAssist.tip(Tools.getImage(494),MS.CENTER_X,160);
            return;
        }

        SkillData skillData = alienData.getSkill(skillId);//升级的技能
        // Whether the skill may rise depends on the role's current level.
        if (!skillData.isUp(alienData.getLevel())) {
            GameAssist.tip(Tools.getImage(490),MS.CENTER_X,160);
            return;
        }

        int gold = GameData.getGold();
        // Gold equal to the cost is enough; only a smaller amount is refused.
        if (gold < skillData.getNextLevelGold()) {//金币不足

            // Both branches return with no change: a plain text tip when PopUp.isA() holds or
            // GMain.isNosdk is set, otherwise a sound and the gold gift-pack popup.
            if (PopUp.isA() || GMain.isNosdk) {
                GameAssist.tip("金币不足",MS.CENTER_X,160);
                return;
            } else {
                MS.playMoneyBuzhu();
                ReceiveGroup.showGif(PopUp.JinBiDaBaoXiang());

                return;
            }

        }
        GSound.playSound(64);
        // The cost is read here, before upLevel changes the skill's level.
        WealthGroup.getWealthGroup().addGoldNum(-skillData.getNextLevelGold());
        // Fighting power is sampled before and after upLevel plus updateData, so the tip can show
        // both, e.g. 1200 to 1350.
        int oldFighting = alienData.getFighting();
        skillData.upLevel();
        alienData.updateData();
        int newFinghting = alienData.getFighting();

        skillView.onShowSkill(skillId,skillData,alienData.getLevel());
        skillView.upSuccess();

        GameAssist.tip(oldFighting, newFinghting,MS.CENTER_X,160);

        // Saved last, so the written state holds both the lower gold and the new level.
        GameData.writeWealth();
        GameData.writeData();
    }

    @Override
    public void show(int roleId,int skillId) {
        AlienData alienData = GameData.getAlienData(roleId);

        SkillData skillData = alienData.getSkill(skillId);
        skillView.onShowSkill(skillId,skillData,alienData.getLevel());
    }

    @Override
    public void transform(int roleId) {
        AlienData alienData = GameData.getAlienData(roleId);
        skillView.onShowView(alienData);
    }
}
