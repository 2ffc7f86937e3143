/*
 * Groups the view and presenter interfaces for the role, experience book, charging and skill
 * pages. Each presenter is tied to its view type through IPresenter, whose init receives the view.
 * ISkillView extends IRoleView, so a skill view must also handle onShowView.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SkillData;

public interface Contract {
    /**
     * 角色页UI
     */
    interface IRoleView extends IUI {
        void onShowView(AlienData alienData);
    }

    /**
     * 角色页Persenter
     */
    interface IRolePresenter extends IPresenter<IRoleView> {

        void up(int roleId);
        void oneKeyUp(int roleId);
        void skillUp(int roleId);
        void transform (int roleId);
    }

    /**
     * 经验书页view 接口
     */
    interface IBookView extends IUI {
        void onShowBook(int index,ExpBook expBook);
        void upExp(int currentExp, int nextExp);
        void upLevel(int level);
        /**
         * Receives the old and new level, the increments for hp, attack and defence, and fighting
         * power as old and new totals.
         */
        void up(int oldLevel,int levelnew,int hpAdd,int attackAdd,int defenceAdd,int oldFighting,int newFighting);
        /**
         * index is the book slot whose purchase failed for lack of diamonds.
         */
        void buyDiamond(int index);

    }

    /**
     * 经验书业务逻辑 角色页Persenter接口
     */
    interface IBookPersenter extends IPresenter<IBookView> {
        void initBook(int roleId);
        void use(int roleId,int index);
    }

    /**
     * 充能接口
     */
    interface ILockView extends IUI {
        void onCreateView(LockData lockData);
        void onUpdateView(LockData lockData);
        /**
         * oldGrid and oldIndex are read right after LockData.charged(); isUnlock is the flag
         * worked out in LockPresenter.charged.
         */
        void onCurrentSpot(int oldGrid, int oldIndex, LockData lockData, boolean isUnlock);
        void unLock(int oldGrid, LockData lockData);
    }

    /**
     * 充能控制器
     */
    interface ILockPersenter extends IPresenter<ILockView> {
        void updateView();
        void charged(int selectGrid);
    }
    /**
     * 技能升级页View
     */
    interface ISkillView extends IRoleView {
        void onShowSkill(int alienId, SkillData skillData, int index);
        void upSuccess();
    }

    /**
     * 技能升级页控制器
     */
    interface ISkillPresenter extends IPresenter<ISkillView> {
        void show(int index, int alienId);
        void up(int index, int alienId);
        void transform(int roleId);
    }
}
