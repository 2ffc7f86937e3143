/*
 * Tracks progress through a series of lock grids: grid is the current grid and index is the last
 * charged position in it, and these two ints are the only saved state. updateData adds up the
 * attribute value of every LockWuling from grid 0 up to the current position, plus the LockExtra
 * bonuses of each full grid, into six totals. It also looks up the consumeX cost of the next
 * position. Setters clamp their input and raise an update flag, so the totals are rebuilt only
 * after a change. The two table setters must be called before the first updateData.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.garrobex.entity.LockExtra;
import com.sg.garrobex.entity.LockWuling;
import com.norsatia.gameLogic.constant.AttriEnum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 封印数据
 */
public class LockData implements Record {
    // 起始位置等于-1
    public static final int START = -1;
    // 一格长度
    public static final int LENG_INDEX = 6;
    // 格子数
    public static final int LENG_GRID = 4;

    // 所需数据
    private int grid;// 封印格
    /**
     * START (-1) means no position in the current grid is charged yet; the inner loop in
     * updateData then runs zero times for that grid.
     */
    private int index = START;// 封印序号

    // 封印装备
    private ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockItems = new ObjectMap<Integer, ObjectMap<Integer, LockWuling>>(5);
    // 额外封印
    private ObjectMap<Integer, Array<LockExtra>> lockExtras = new ObjectMap<Integer, Array<LockExtra>>(5);
    // 状态更新
    private int update;

    // 计算用临值值
    private int tempHp = 0;               // 生命值
    private int tempAttack = 0;          // 攻击力
    private int tempDefence = 0;       // 防御力
    private int tempCrit = 0;             // 暴击
    private int tempSpeed = 0;         // 速度
    private int tempHurtReduce = 0;// 减伤

    // 更新标记
    private final int unitValue = 1;
    // 清空
    private final int clearValue = 0;

    // 下一次充能需要x数量
    private int needX;

    // 属性
    // 生命值
    private int hp;
    // 攻击力
    private int attack;
    // 防御力
    private int defence;
    // 暴击
    private int crit;
    // 速度
    private int speed;
    // 减伤
    private int hurtReduce;

    /**
     * The flag starts raised so that the first updateData always computes the totals.
     */
    public LockData() {
        update = unitValue;
    }

    /**
     * 更新数据
     */
    @Override
    public void updateData() {
        // When nothing changed since the last run, the getters keep returning the cached totals.
        if (!isUpdate()) {
            Gdx.app.debug("GDX", "LockData.updateData() no update");
            return;
        }

        // 清空数据
        clearTemp();

        // 遍历封印格
        for (int currentGrid = 0; currentGrid <= grid; ++currentGrid) {
            ObjectMap<Integer, LockWuling> lockMaps = lockItems.get(currentGrid);
            // 遍历终点
            int endIndex;
            if (currentGrid == grid) {
                endIndex = index;
            } else {
                // Uses size - 1 as the last key, which assumes each grid's positions are keyed 0
                // to size - 1 with no gaps.
                endIndex = lockMaps.size - 1;
            }

            // 增加每个跟属性
            for (int currentIndex = 0; currentIndex <= endIndex; ++currentIndex) {
                LockWuling obj = lockMaps.get(currentIndex);

                handle(obj.getAttribute(), obj.getValue());
            }//for

            // 当前格未充满时不加额外属性
            if (currentGrid == grid && index != LENG_INDEX) {
                continue;
            }

            // 增加所有额外属性
            Array<LockExtra> extras = lockExtras.get(currentGrid);
            for (LockExtra extra : extras) {
                handle(extra.getAttribute(), extra.getValue());
            }
        }//for

        // x消费
        LockWuling lastWuling = getLockWuling(grid, index + 1);
        if (null == lastWuling) {
            needX = 0;
        } else {
            needX = lastWuling.getConsumeX();
        }

        // Totals are built in the temp fields and copied over at the end, so the getters never see
        // a half-added sum.
        tempToAll();
        // 无更新
        update = clearValue;
    }

    // 属性进行分别处理
    private void handle(int attribute, int value) {
        // Unknown attribute ids reach the default branch, which logs them and skips them.
        switch (AttriEnum.get(attribute)) {
            case hp:// 生命
                tempHp += value;
                break;
            case attack:// 攻击力
                tempAttack += value;
                break;
            case defence:// 防御力
                tempDefence += value;
                break;
            case crit:// 暴击
                tempCrit += value;
                break;
            case speed:// 速度
                tempSpeed += value;
                break;
            case hurtReduce:// 减伤
                tempHurtReduce += value;
                break;
            default:
                Gdx.app.debug("GDX", "LockData.handle() attribute " + attribute + " not exist");
                break;
        }
    }

    // 清空临时值
    private void clearTemp() {
        tempHp = 0;               // 生命值
        tempAttack = 0;          // 攻击力
        tempDefence = 0;       // 防御力
        tempCrit = 0;             // 暴击
        tempSpeed = 0;         // 速度
        tempHurtReduce = 0;// 减伤
    }

    // 全部改变
    private void tempToAll() {
        hp = tempHp;               // 生命值
        attack = tempAttack;          // 攻击力
        defence = tempDefence;       // 防御力
        crit = tempCrit;             // 暴击
        speed = tempSpeed;         // 速度
        hurtReduce = tempHurtReduce;// 减伤
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        // Sets the fields directly without raising the update flag; a fresh instance still has the
        // flag raised from its constructor.
        grid = dis.readInt();
        index = dis.readInt();
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeInt(grid);
        dos.writeInt(index);
    }

    /**
     * 封印数据
     */
    public void setLockItems(ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockItems) {
        this.lockItems = lockItems;
    }

    /**
     * 额外数据
     */
    public void setLockExtras(ObjectMap<Integer, Array<LockExtra>> lockExtras) {
        this.lockExtras = lockExtras;
    }

    /**
     * 获取等级数据
     *
     * @param grid  封印格
     * @param index 封印序号
     * @return 封印悟灵数据
     */
    public LockWuling getLockWuling(int grid, int index) {
        // The grid key must exist in lockItems; a missing position inside an existing grid returns
        // null.
        return lockItems.get(grid).get(index);
    }

    /**
     * 获取
     *
     * @param grid 格子
     * @return 额外数据
     */
    public Array<LockExtra> getLockExtra(int grid) {
        return lockExtras.get(grid);
    }

    /**
     * 判断是否是最后一个封印格
     *
     * @return true 是最后一个， false 不是最后一个
     */
    public boolean isLastGrid() {
        // setGrid caps grid at LENG_GRID, so this stays true once the last grid is reached.
        return grid == LENG_GRID;
    }

    /**
     * 判断是否是最后一个位置
     *
     * @return true 是最后一个， false 不是最后一个
     */
    public boolean isLastIndex() {
        return index == LENG_INDEX;
    }

    /**
     * 封印状态判断
     *
     * @return true 重新开始， false 未重新开始
     */
    public boolean isStart() {
        return index == START;
    }

    /**
     * 解锁一个新封印格
     */
    public void unLock() {
        // At the last grid the clamp keeps grid at LENG_GRID, but the update flag is still raised.
        setGrid(grid + 1);
    }

    /**
     * 重新开始封印（切换新封印格）
     */
    public void setStart() {
        // Changes only index; grid stays as it is, so moving to the next grid also needs unLock.
        setIndex(START);
    }

    /**
     * 充能(加一个新封印)
     */
    public void charged() {
        // At LENG_INDEX the clamp keeps index at 6, so charging again adds nothing.
        setIndex(index + 1);
    }

    /**
     * 获得数据
     *
     * @return 封印格
     */
    public int getGrid() {
        return grid;
    }

    /**
     * 设置封印格
     *
     * @param grid 封印格
     */
    public void setGrid(int grid) {
        // Only the upper bound is clamped; any value below the cap, negatives included, is stored
        // as given.
        this.grid = Math.min(grid, LENG_GRID);
        haveUpdate();
    }

    /**
     * 获取序号
     *
     * @return 当前序号
     */
    public int getIndex() {
        return index;
    }

    /**
     * 设置新序号
     *
     * @param index 封印序号
     */
    public void setIndex(int index) {
        this.index = Math.min(index, LENG_INDEX);
        haveUpdate();
    }

    /**
     * 有状态更新，设置成需更新状态
     */
    private void haveUpdate() {
        // OR-ing in unitValue sets bit 1; updateData clears the flag by storing clearValue (0).
        update |= unitValue;
    }

    /**
     * 判断是否需要更新
     *
     * @return true 需要更新， false 不需要更新
     */
    private boolean isUpdate() {
        boolean result = false;

        if ((update & unitValue) != 0) {
            result = true;
        }

        return result;
    }

    /**
     * 生命值
     */
    public int getHp() {
        return hp;
    }

    /**
     * 攻击力
     */
    public int getAttack() {
        return attack;
    }

    /**
     * 防御力
     */
    public int getDefence() {
        return defence;
    }

    /**
     * 暴击
     */
    public int getCrit() {
        return crit;
    }

    /**
     * 速度
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * 减伤
     */
    public int getHurtReduce() {
        return hurtReduce;
    }

    /**
     * 下一次充能需要x
     */
    public int getNeedX() {
        // Set by updateData and stale until it runs after a change of grid or index.
        return needX;
    }

}
