/*
 * Shows a queue of Receive popups one after another in a single shared group, moving on whenever
 * the current popup reports success, cancel or failure through this class's NoticeInterface
 * callbacks. The static show helpers fetch the singleton, reset its queue with initUI, add the
 * receives and call start. Each added receive is registered with this group as its parent notice.
 * start raises the page counter, and execute shrinks and frees the previous popup before scaling
 * in the next one. Once the queue runs out, the group detaches itself and end lowers the page
 * counter, clears its children and runs the optional end runnable.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.tools.Util;

/**
 * Receive容器
 *
 */

public class ReceiveGroup extends UIFill implements NoticeInterface {

    /**
     * Shared instance reused by every static helper, so starting a new sequence through initUI
     * discards any receives still queued from the previous one.
     */
    private static ReceiveGroup receiveGroup;

    private Array<Receive> receiveArray = new Array<>(3);
    /**
     * Position in receiveArray of the next popup to show; receive is the popup currently on
     * screen, or null before the first one appears.
     */
    private int index;
    private Receive receive;
    /**
     * Cleared on every receiveGroup() call so an end callback from an earlier sequence is not run
     * again; setEndRunnable must therefore come after fetching the instance.
     */
    private Runnable runnable;


    /**
     * Created lazily on first use and then reused.
     */
    public static ReceiveGroup receiveGroup() {
        if (receiveGroup == null)
            receiveGroup = new ReceiveGroup();
        receiveGroup.runnable = null;
        return receiveGroup;
    }

    @Override
    public void initUI() {
        // Drops receives queued for an earlier sequence.
        receiveArray.clear();
        super.initUI();
    }

    /**
     * Must run after addReceive, because execute reads the queue immediately; with zero receives
     * the first execute goes straight to remove and end.
     */
    public void start() {
        index = 0;
        receive = null;
        Util.pageAdd();
        execute();
    }

    private void execute() {

        if (receive != null) {
            // The outgoing popup shrinks to 0.4 over 0.02 seconds and is then freed, so only the
            // newest popup stays attached.
            receive.addAction(Actions.sequence(Actions.scaleTo(0.4f, 0.4f, 0.02f), CustomActions.FreeActor()));
        }

        if (index < receiveArray.size) {
            receive = receiveArray.get(index);
            receive.setScale(0.4f);
            // Starts at 0.4 scale, grows to 1 over 0.1 seconds, then to 1.2 over 0.06 seconds with
            // linear interpolation.
            receive.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), CustomActions.scaleTo(1.2f, 1.2f, 0.06f, CustomActions.linear)));
            addActor(receive);
            ++index;
        } else {
            // Detaches from the parent before end, so the end runnable sees the group already off
            // screen.
            remove();
            end();
        }
    }

    /**
     * The end runnable fires after the page count drops and the children are cleared.
     */
    private void end() {
        Runnable endRun = runnable;
        Util.pageRemove();
        clear();
        // Zero size leaves the reused group with no area until the next initUI.
        this.setSize(0, 0);
        if (endRun != null)
            endRun.run();
    }

    public void setEndRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Null entries are skipped. Each kept receive gets this group as its parent notice, so its
     * outcome calls execute and advances the queue.
     */
    public void addReceive(Receive... receives) {

        if (receives == null) {
            Gdx.app.error("GDX", "ReceiveGroup.addReceive() receivers is null");
        } else {
            for (Receive receive : receives) {
                if (receive != null) {
                    receive.setParentNotice(this);
                    receiveArray.add(receive);
                }

            }
        }
    }

    /**
     * Same as the varargs version, for a libGDX Array.
     */
    public void addReceive(Array<Receive> receives) {

        if (receives == null) {
            Gdx.app.error("GDX", "ReceiveGroup.addReceive() receivers is null");
        } else {
            for (Receive receive : receives) {
                if (receive != null) {
                    receive.setParentNotice(this);
                    receiveArray.add(receive);
                }

            }
        }
    }

    /**
     * Success, cancel and fail all advance to the next popup in the same way.
     */
    @Override
    public void sendSuccess() {
        execute();
    }

    @Override
    public void sendCancel() {
        execute();
    }

    @Override
    public void sendFail() {
        execute();
    }


    public static void showGif(Receive... receives) {
        ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
        receiveGroup.initUI();
        receiveGroup.addReceive(receives);
        receiveGroup.start();
        GameStage.addToLayer(GameLayer.max, receiveGroup);
    }


    /**
     * Nothing is shown when group is null, when GMessage.isAD() is true or when GMain.isNosdk is
     * set; here the group is attached before start, unlike showGif.
     */
    public static void showGifToGroup(Group group, Receive... receives) {
        if (group == null)
            return;

        if (!GMessage.isAD()) {


            if (GMain.isNosdk)
                return;

            ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
            receiveGroup.initUI();
            receiveGroup.addReceive(receives);
            group.addActor(receiveGroup);
            receiveGroup.start();
        }


    }

    public static void showGif(Runnable endRun, Receive... receives) {
        ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
        receiveGroup.initUI();
        receiveGroup.setEndRunnable(endRun);
        receiveGroup.addReceive(receives);
        receiveGroup.start();
        GameStage.addToLayer(GameLayer.max, receiveGroup);
    }


    /**
     * When ad mode is on and PopUp.isA() is false, an ad is shown in place of the popups.
     * Otherwise the queue runs only if both isNosdk and PopUp.isA() are false.
     */
    public static void showGifMax(Receive... receives) {

        System.err.println("GMessage.isAD()=" + GMessage.isAD());
        if (GMessage.isAD() && !PopUp.isA())
            showAd();
        else if (!GMain.isNosdk && !PopUp.isA()) {
            ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
            receiveGroup.initUI();
            receiveGroup.addReceive(receives);
            receiveGroup.start();
            GameStage.addToLayer(GameLayer.max, receiveGroup);
        }


    }


    /**
     * Unlike showGif, start runs before the group is attached to the caller's group.
     */
    public static void showGif(Runnable endRun, Group group, Receive... receives) {
        ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
        receiveGroup.initUI();
        receiveGroup.setEndRunnable(endRun);
        receiveGroup.addReceive(receives);
        receiveGroup.start();
        group.addActor(receiveGroup);
    }


    /**
     * Requests an ad with id -1 and ignores every outcome.
     */
    public static void showAd() {
        GMessage.showAd(-1, new ADNoticeInterface() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void sendFail() {
            }

            @Override
            public void sendCancel() {
            }
        });
    }
}
