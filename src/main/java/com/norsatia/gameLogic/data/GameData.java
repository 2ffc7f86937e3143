/*
 * Holds the game's global state in static fields and saves it to storage as separate numbered
 * records through GRecord. That state covers per-alien data, skill tables, exp books, wealth, lock
 * progress, selection info, and daily and activity flags. initGameData must run before any other
 * call: it builds the default books, lock tables, skill maps and alien entries from EntityData,
 * then reads each saved record into those objects, then recomputes every alien. Each read method
 * has a write method that must put the same fields in the same order into the stream, starting
 * with data_version. Loading the day record also resets the daily values when the day changed and
 * shortens the ad countdown by the time spent away.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.garrobex.entity.SkillHurt;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.ActiveGiftsData;
import com.norsatia.tools.PayItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 游戏数据存储
 */
public final class GameData {

    /**
     * Instance accessor for the static delayTime; initDelayTime sets the same shared value back to
     * zero.
     */
    public float getDelayTime() {
        return delayTime;
    }

    public static void initDelayTime() {
        delayTime = 0;
    }

    /**
     * Sizes alienMap and bounds the skill and alien loops in initGameData, readData and writeData,
     * so ALIENS must hold at least this many ids.
     */
    public static final int MAX_ALIEN = 5;

    // 外星人id
    public static final int[] ALIENS = new int[]{0, 1, 2, 3, 4};
    // 最大技能数
    public static final int SKILL_NUM = 5;

    // 外星人属性
    public static final int A_YH = 0;
    public static final int A_SL = 1;
    public static final int A_MBYS = 2;
    public static final int A_DJ = 3;
    public static final int A_X = 4;

    /**
     * mi1Giftget is stored in the wealth record, so a change persists only after writeWealth.
     */
    public static int getMi1Giftget() {
        return mi1Giftget;
    }

    public static void setMi1Giftget(int mi1Giftget) {
        GameData.mi1Giftget = mi1Giftget;
    }

    // 外星人数据
    private static ObjectMap<Integer, AlienData> alienMap = new ObjectMap<Integer, AlienData>(MAX_ALIEN);

    // 经验书
    private static Array<ExpBook> bookList = new Array<ExpBook>(3);

    // 财富
    private static Wealth wealth = new Wealth();

    // 技能id, 技能数据
    private static Array<ObjectMap<Integer, SkillData>> skillDataList = new Array<ObjectMap<Integer, SkillData>>(SKILL_NUM);

    // 当前外星人
    private static int currentAlienId = 0;

    // 加锁
    private static LockData lockData = new LockData();

    public static final int A_SL_GOLD = 30000;
    public static final int A_MBYS_GOLD = 30000;
    public static final int A_DJ_GOLD = 40000;
    public static final int A_X_GOLD = 50000;

    // 选择信息
    private static SelectInfo selectInfo = SelectInfo.info();

    public static float delayTime = 0;

    /**
     * 迷1礼包购买标记
     */
    private static int mi1Giftget = 0;

    /**
     * 保存免费信息
     */
    public static final int SAVE_FREE = 0;
    /**
     * 保存货币
     */
    public static final int SAVE_WEALTH = 1;
    /**
     * 保存数据
     */
    public static final int SAVE_DATA = 2;
    //music & sound
    public static final int SAVE_MS = 3;
    /**
     * 保存信息，新手教学
     */
    public static final int SAVE_TEACH = 4;
    /**
     * 保存活动数据
     */
    public static final int SAVE_ACTIVITY = 5;
    /**
     * 保存信息，新手教学和挑战
     */
    public static final int SAVE_NEWTEACHRANKONE = 6;
    /**
     * 保存day信息
     */
    public static final int SAVE_DAY = 7;
    /**
     * 活动数据
     */
    private static ActivityData activityData = new ActivityData();

    // 数据版本
    private static int data_version = 0;

    // 首次购买
    public static int firstBuy = 0;
    /**
     * Cleared to 0 by isToday on a new day and stored as the last field of the SAVE_DATA record.
     */
    public static int firstRelive = 0;
    /**
     * Day of month (1 to 31) stamped by writeDay; isToday compares it with today's day of month to
     * decide whether to reset the daily values.
     */
    public static int day = 0;
    /**
     * Both start true and are set back to true by isToday on each new day; they are stored in the
     * day record.
     */
    public static boolean jierilibao = true;
    public static boolean meirilibao = true;
    /**
     * Reset to 0 and 1 on a new day and stored in the day record.
     */
    public static int numerator = 0;
    public static int denominator = 1;
    public static boolean isThrough = false;
    /**
     * curSec holds the ad countdown seconds left when the game last saved, and second holds the
     * wall-clock milliseconds of that save; secondChange subtracts the gap between them.
     */
    public static float curSec=0;
    public static long second=0;

    /**
     * Written and read as raw bytes in the activity record, so the array length decides how many
     * bytes that record holds.
     */
    public static byte[] miGiftIsGet = new byte[]{0, 0, 0, 0, 0, 0};

    /**
     * 初始化游戏数据
     */
    public static void initGameData() {
        // Must come first, because every EntityData getter below reads tables that loadData fills.
        EntityData.loadData();

        // 经验书
        for (ExpBook.BookType bookType : ExpBook.BookType.values()) {
            // One book per BookType, added in enum order; getExpBook and the wealth record both
            // depend on this order.
            ExpBook book = new ExpBook();
            book.bookType = bookType;
            book.exp = bookType.exp;
            book.buyDiamond = bookType.value;
            bookList.add(book);
        }

        // 加锁数据
        lockData.setLockItems(EntityData.getLockWulingData());
        lockData.setLockExtras(EntityData.getLockExtraData());

        // 技能数据
        for (int alienIndex = 0; alienIndex < MAX_ALIEN; alienIndex++) {
            // The map added at position alienIndex belongs to ALIENS[alienIndex], which is why the
            // alien loop below can fetch it with skillDataList.get(i).
            ObjectMap<Integer, SkillData> skillMap = new ObjectMap<Integer, SkillData>();
            skillDataList.add(skillMap);

            for (int i = 0; i < SKILL_NUM; i++) {
                int alienId = ALIENS[alienIndex];

                // Skills are keyed 0 to SKILL_NUM - 1 in each map, the same keys readData and
                // writeData walk.
                SkillHurt skillHurt = EntityData.getSkillHurt(alienId, i);

                SkillData skillData = new SkillData();
                skillData.id = i;
                skillData.name = skillHurt.getName();
                skillData.skillHurt = skillHurt;

                skillMap.put(i, skillData);
            }
        }

        for (int i = 0; i < MAX_ALIEN; i++) {
            int alienId = ALIENS[i];

            // 外星人
            AlienData alienData = new AlienData();
            alienData.id = alienId;
            // Default before the save is read: alien 0 gets 0 and every other alien gets 1;
            // alienData.read in readData can replace it.
            alienData.unlock = (0 == alienId) ? 0 : 1;
            // Looked up by loop index, not by alien id; the two agree only while ALIENS holds 0,
            // 1, 2, 3, 4 in order.
            alienData.alienValue = EntityData.getAlienToId(i);
            alienData.lockData = lockData;

            // 技能
            alienData.skills = skillDataList.get(i);

            alienMap.put(alienId, alienData);
        }

        // Records are read only after all defaults exist, because each reader writes into the
        // objects built above; readDay runs its daily checks after its own fields are loaded.
        readFreeData();
        readWealth();
        readData();
        readActivity();
        readDay();

        // Runs after every record is read, so derived alien values reflect the saved state rather
        // than the defaults.
        updateAllAlien();
    }

    /**
     * 更新所有外星人信息
     */
    public static void updateAllAlien() {
        for (AlienData alienData : alienMap.values()) {
            alienData.updateData();
        }
    }

    /**
     * 获得外星人数据
     *
     * @param alienId 外星人id
     * @return 数据
     */
    public static AlienData getAlienData(int alienId) {
        // Returns null for an id that is not in ALIENS, since ObjectMap.get gives null for a
        // missing key.
        return alienMap.get(alienId);
    }

    /**
     * 解锁外星人
     *
     * @param alienId 外星人id
     */
    public static void unlockAlien(int alienId) {
        // The id must already be in alienMap; after the data changes, the bottom gift bar is told
        // about the same id.
        alienMap.get(alienId).unlock();
        // 更新
        GifBottom.getGifBottom().unlock(alienId);
    }

    /**
     * 获取当前外星人
     *
     * @return 外星人id
     */
    public static int getCurrentAlienId() {
        return currentAlienId;
    }

    /**
     * 获得选择的外星人
     *
     * @return 外星人数据
     */
    public static AlienData getCurrentAlien() {
        return alienMap.get(currentAlienId);
    }

    public static LockData getLockData() {
        return lockData;
    }

    public static ActivityData getActivityData() {
        return activityData;
    }

    /**
     * 设置当前外星人
     *
     * @param currentAlien 当前外星人
     */
    public static void setCurrentAlien(int currentAlien) {
        // No range check; with an id outside ALIENS, getCurrentAlien returns null. The choice
        // persists only through writeWealth.
        GameData.currentAlienId = currentAlien;
    }

    /**
     * 获取财富数据
     */
    public static Wealth getWealth() {
        return wealth;
    }

    /**
     * 获取选择信息
     */
    public static SelectInfo getSelectInfo() {
        return selectInfo;
    }

    /**
     * 得到某种经验书
     */
    public static ExpBook getExpBook(int type) {
        // Assumes BookType ids are consecutive starting at primary's id; for example, if
        // primary.id were 10, type 12 would map to list index 2.
        int key = type - ExpBook.BookType.primary.id;

        return bookList.get(key);
    }

    public static Array<ExpBook> getExpBooks() {
        return bookList;
    }

    /**
     * 获取金币
     */
    public static int getGold() {
        return wealth.getGold();
    }

    /**
     * 获取钻石
     */
    public static int getDiamond() {
        return wealth.getDiamond();
    }

    /**
     * 获取悟灵令
     */
    public static int getConsumeX() {
        return wealth.getConsumeX();
    }

    /**
     * When true, isToday resets the daily values even if the stored day matches today.
     */
    static boolean isNow = false;

    /**
     * 判断是否是今天
     */
    public static void isToday() {
        // Only the day of month is compared, so a save from day 5 read on day 5 of a later month
        // counts as the same day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // isToday does not update day; the new day is stamped only when writeDay runs, so calls
        // made before that keep resetting.
        if (today != day || isNow) {
            jierilibao = true;
            meirilibao = true;
            numerator = 0;
            denominator = 1;
            isThrough = false;
            firstRelive = 0;
        }

    }

    /**
     * 判断秒
     */
    public static void secondChange(){
        Calendar curCalendar = Calendar.getInstance(); //得到当前的日历
        long calendarSECOND=curCalendar.getTimeInMillis(); // 获取当前日期的毫秒数
        // Only a running countdown is reduced. Elapsed time is whole seconds from long division:
        // with curSec 30 and 12,500 ms since the last save, 12 is taken off and 18 remains.
        if(curSec>0){
            curSec-=(calendarSECOND-second)/1000;
            // A countdown that ran out while away is given to ADCountdown as 0, but curSec itself
            // keeps the negative value.
            if(curSec<0){
                ADCountdown.setCurSec(0);
            }else {
                ADCountdown.setCurSec(curSec);
            }

        }
        System.err.println("++++++++++++++++++curSec:"+curSec);
    }

    private static void readDay() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                // The version is read only to advance the stream; the fields after it must follow
                // the order writeDay uses.
                @SuppressWarnings("unused")
                int version = dis.readInt();

                day = dis.readInt();
                jierilibao = dis.readBoolean();
                meirilibao = dis.readBoolean();
                numerator = dis.readInt();
                denominator = dis.readInt();
                isThrough = dis.readBoolean();
                curSec = dis.readFloat();
                second = dis.readLong();

                System.err.println("day===============" + day);
                System.err.println("jierilibao===============" + jierilibao);
                System.err.println("meirilibao===============" + meirilibao);
            }
        };

        GRecord.readRecord(SAVE_DAY, reader);
        // Both checks run after the record is read, so they compare against the saved day, curSec
        // and second.
        isToday();
        secondChange();
    }

    public static void writeDay() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                // Every record begins with data_version, which matches the first readInt in each
                // reader.
                dos.writeInt(data_version);

                Calendar curCalendar = Calendar.getInstance(); //得到当前的日历
                // Saving overwrites day with today's day of month, which marks the daily values as
                // belonging to today.
                day = curCalendar.get(Calendar.DAY_OF_MONTH); // 获取日期中的天数
                dos.writeInt(day);
                dos.writeBoolean(jierilibao);
                dos.writeBoolean(meirilibao);
                dos.writeInt(numerator);
                dos.writeInt(denominator);
                dos.writeBoolean(isThrough);
                // Takes the live countdown from ADCountdown and pairs it with the current time, so
                // the next readDay can subtract the time that passed in between.
                curSec=ADCountdown.getCurSec();
                dos.writeFloat(curSec);

                second=curCalendar.getTimeInMillis(); // 获取当前日期的毫秒数
                dos.writeLong(second);
            }
        };

        GRecord.writeRecord(SAVE_DAY, writer);
    }

    /**
     * 读取免费信息
     */
    private static void readFreeData() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                @SuppressWarnings("unused")
                int version = dis.readInt();

                // SelectInfo reads its own fields, so this record's layout after the version is
                // whatever SelectInfo.write produces.
                selectInfo.read(dis);
            }
        };

        GRecord.readRecord(SAVE_FREE, reader);
    }

    // 保存免费数据
    public static void writeFreeData() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                selectInfo.write(dos);
            }
        };

        GRecord.writeRecord(SAVE_FREE, writer);
    }

    private static void readWealth() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                @SuppressWarnings("unused")
                int version = dis.readInt();

                // Field order is version, current alien, wealth, each book in list order, then
                // mi1Giftget; writeWealth must keep the same order.
                currentAlienId = dis.readInt();
                wealth.read(dis);
                // The number of books read equals the number of BookType values at initialisation,
                // so changing that enum changes the record layout.
                for (int i = 0; i < bookList.size; ++i) {
                    ExpBook book = bookList.get(i);
                    book.read(dis);
                }
                mi1Giftget = dis.readInt();
            }
        };

        GRecord.readRecord(SAVE_WEALTH, reader);
    }

    // 保存财富数据
    public static void writeWealth() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                dos.writeInt(currentAlienId);
                wealth.write(dos);
                for (int i = 0; i < bookList.size; ++i) {
                    ExpBook book = bookList.get(i);
                    book.write(dos);
                }
                dos.writeInt(mi1Giftget);
            }
        };

        GRecord.writeRecord(SAVE_WEALTH, writer);
    }

    /**
     * 读取数据
     */
    private static void readData() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                @SuppressWarnings("unused")
                int version = dis.readInt();

                // Order is lock progress, firstBuy, skills by alien then by skill id, then each
                // alien in ALIENS order, then firstRelive, the same order writeData uses.
                lockData.read(dis);

                firstBuy = dis.readInt();
                System.err.println("firstBuy===============" + firstBuy);

                for (int i = 0; i < skillDataList.size; ++i) {
                    ObjectMap<Integer, SkillData> skillDataMap = skillDataList.get(i);
                    for (int j = 0; j < SKILL_NUM; ++j) {
                        SkillData skillData = skillDataMap.get(j);
                        skillData.read(dis);
                    }
                }
                // Looks aliens up through ALIENS rather than iterating the map, so the stream
                // order does not depend on ObjectMap's internal ordering.
                for (int i = 0; i < alienMap.size; ++i) {
                    int alienId = GameData.ALIENS[i];
                    AlienData alienData = alienMap.get(alienId);
                    alienData.read(dis);
                }
                firstRelive = dis.readInt();
            }
        };

        GRecord.readRecord(SAVE_DATA, reader);
    }

    // 存储数据
    public static void writeData() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);

                lockData.write(dos);

                dos.writeInt(firstBuy);

                // Writes the skills in the same order readData expects: by alien index, then by
                // skill id 0 to SKILL_NUM - 1.
                for (int i = 0; i < skillDataList.size; ++i) {
                    ObjectMap<Integer, SkillData> skillDataMap = skillDataList.get(i);
                    for (int j = 0; j < SKILL_NUM; ++j) {
                        SkillData skillData = skillDataMap.get(j);
                        skillData.write(dos);
                    }
                }
                for (int i = 0; i < alienMap.size; ++i) {
                    int alienId = GameData.ALIENS[i];
                    AlienData alienData = alienMap.get(alienId);
                    alienData.write(dos);
                }
                dos.writeInt(firstRelive);
            }
        };

        GRecord.writeRecord(SAVE_DATA, writer);
    }

    /**
     * 读取音乐数据
     */
    public static void readMSData() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                @SuppressWarnings("unused")
                int version = dis.readInt();

                // The stored volumes go straight to GSound; initGameData does not call readMSData,
                // so callers load sound settings on their own.
                GSound.setMusicVolume(dis.readFloat());
                GSound.setSoundVolume(dis.readFloat());
            }
        };

        GRecord.readRecord(SAVE_MS, reader);
    }

    // 保存音乐数据
    public static void writeMSData() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);

                dos.writeFloat(GSound.getMusicVolume());
                dos.writeFloat(GSound.getSoundVolume());
            }
        };

        GRecord.writeRecord(SAVE_MS, writer);
    }

    public static void readActivity() {
        // 读取存档
        GRecord.RecordReader reader = new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                @SuppressWarnings("unused")
                int version = dis.readInt();

                // After the version come the activity data, two gift blocks, then the raw
                // miGiftIsGet bytes, matching writeActivity.
                activityData.read(dis);

                PayItem.readGiftGet(dis);
                ActiveGiftsData.readGiftGet(dis);
                // Reads into the existing six-byte array, so that array's length decides how many
                // bytes this record holds.
                dis.read(miGiftIsGet);
            }
        };

        GRecord.readRecord(SAVE_ACTIVITY, reader);
    }

    public static void writeActivity() {
        GRecord.RecordWriter writer = new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                activityData.write(dos);
                PayItem.writeGiftGet(dos);
                ActiveGiftsData.writeGiftGet(dos);
                // Writes the whole array so the byte count matches what readActivity reads back.
                dos.write(miGiftIsGet);
            }
        };
        GRecord.writeRecord(SAVE_ACTIVITY, writer);
    }

}
