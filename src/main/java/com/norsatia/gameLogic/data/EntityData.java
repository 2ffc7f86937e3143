/*
 * Keeps static lookup tables of game data that loadData fills once and the static getters read
 * afterwards. loadData pulls record arrays from LoadDataBase by table number and keys them by id,
 * or groups them by grid or type into nested maps and arrays. It then gives each XML config reader
 * its destination map and a file path, and parses spot coordinates from JSON assets. The getters
 * return the shared map instances themselves, so every caller sees the same objects, and before
 * loadData has run the plain lookups return null.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.database.LoadDataBase;
import com.selrelio.tools.Tools;
import com.sg.garrobex.entity.AlienValue;
import com.sg.garrobex.entity.LockExtra;
import com.sg.garrobex.entity.LockWuling;
import com.sg.garrobex.entity.MonsterValue;
import com.sg.garrobex.entity.RankResult;
import com.sg.garrobex.entity.SkillHurt;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.config.AiXmlReader;
import com.norsatia.gameLogic.config.ShakeReader;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.config.StatusXmlReader;
import com.norsatia.gameLogic.config.StoryConfig;
import com.norsatia.gameLogic.config.StoryXmlReader;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.config.TaskXmlReader;

public final class EntityData {
    /**
     * Width of each inner map in skillHurtData: loadData keys a SkillHurt by skillId %
     * SKILL_NUMBER, so skill ids 7 and 12 both land in slot 2.
     */
    private static final int SKILL_NUMBER = 5;
	/**
	 * The constructor numbers are only initial capacities; each ObjectMap grows as loadData adds
	 * entries.
	 */
	private static final ObjectMap<Integer, MonsterValue> monsterValueData = new ObjectMap<Integer, MonsterValue>(20);
	private static final ObjectMap<Integer, RankResult> rankResultData = new ObjectMap<Integer, RankResult>(42);
	private static final ObjectMap<Integer, AlienValue> alienValueData = new ObjectMap<Integer, AlienValue>(5);
	/**
	 * Outer key is a LockWuling's grid, inner key its index within that grid.
	 */
	private static final ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockWulingData = new ObjectMap<Integer, ObjectMap<Integer, LockWuling>>(5);
    /**
     * Outer key is a SkillHurt's type, inner key its skill slot (0 to 4).
     */
    private static final ObjectMap<Integer, ObjectMap<Integer, SkillHurt>> skillHurtData = new ObjectMap<Integer, ObjectMap<Integer, SkillHurt>>(5);
	private static final ObjectMap<Integer, Array<LockExtra>> lockExtraData = new ObjectMap<Integer, Array<LockExtra>>(5);
	/**
	 * Keys 0 to 4, each built from the JSON asset with the same number.
	 */
	private static final ObjectMap<Integer, Array<Spot>> lockSpots = new ObjectMap<Integer, Array<Spot>>(5);
    /**
     * Not filled by any put in this class; the map is passed to AiXmlReader in loadData.
     */
    private static ObjectMap<Integer,AIConfig> aiConfigs = new ObjectMap<Integer, AIConfig>(20);
    private static ObjectMap<Integer, StatusConfig> statusConfigs = new ObjectMap<Integer, StatusConfig>(3);
    private static ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig = new ObjectMap<Integer, StatusConfig.RoleConfig>(5);
    /**
     * Keys 0 to 5, built from JSON assets 5 to 10, so key 2 holds the spots of asset 7.
     */
    private static final ObjectMap<Integer, Array<Spot>> mapBaseSpots = new ObjectMap<Integer, Array<Spot>>(6);
    private static final ObjectMap<Integer, TaskConfig> taskConfig = new ObjectMap<Integer, TaskConfig>(3);
    private static final ObjectMap<Integer, StoryConfig> storyConfig = new ObjectMap<Integer, StoryConfig>();

    public static MonsterValue getEnemyToId(int id){
		return monsterValueData.get(id);
	}
	public static RankResult getRankToId(int id){
		return rankResultData.get(id);
	}
	public static AlienValue getAlienToId(int id){
		return alienValueData.get(id);
	}
	public static ObjectMap<Integer, ObjectMap<Integer, LockWuling>> getLockWulingData(){
		return lockWulingData;
	}
    public static ObjectMap<Integer, LockWuling> getLockWulingMap(int grid){
        return lockWulingData.get(grid);
    }

    public static ObjectMap<Integer, SkillHurt> getSkillHurtMap(int id){
        return skillHurtData.get(id);
    }

    /**
     * id selects the type map and skillId is looked up unchanged, so it must be a slot from 0 to 4
     * as stored by loadData; unlike the null-returning getters, a miss at either level throws
     * IllegalArgumentException.
     */
    public static SkillHurt getSkillHurt(int id, int skillId){
        ObjectMap<Integer, SkillHurt> map = getSkillHurtMap(id);
        if(map == null)
            throw new IllegalArgumentException("alien id [" + id + "] not exist");
        SkillHurt skillHurt = map.get(skillId);
        if(skillHurt == null)
            throw new IllegalArgumentException("alien skill id [" + skillId + "] not exist");
        return skillHurt;
    }

    /**
     * Throws at the first missing level instead of returning null, naming the grid or index that
     * was not found.
     */
    public static LockWuling getLockWuling(int grid, int index){
        ObjectMap<Integer, LockWuling> map = lockWulingData.get(grid);
        if(map == null) throw new IllegalArgumentException("LockWuling grid [" + grid + "] not exist");
        LockWuling lockWuling = map.get(index);
        if(lockWuling == null) throw new IllegalArgumentException("LockWuling index [" + index + "] not exist");
        return lockWuling;
    }

	public static ObjectMap<Integer, Array<LockExtra>> getLockExtraData(){
		return lockExtraData;
	}
	public static Array<LockExtra> getLockExtraArray(int grid){
		return lockExtraData.get(grid);
	}
	public static ObjectMap<Integer, Array<Spot>> getLockspots(){
		return lockSpots;
	}
	public static Array<Spot> getLockSpotArray(int grid){
		return lockSpots.get(grid);
	}

	public static AIConfig getAiConfig(int key){
        return aiConfigs.get(key);
    }

    public static StatusConfig getStatusConfig(int key){
        return statusConfigs.get(key);
    }
    /**
     * An unknown statusId yields null from the outer map, so the chained call throws
     * NullPointerException.
     */
    public static StatusConfig.RoleConfig getStatusConfig(int statusId, int roleId){
        return statusConfigs.get(statusId).getRoleConfig(roleId);
    }

    public static StatusConfig.RoleConfig getShakeConfig(int roleId){
        return shakeRoleConfig.get(roleId);
    }

    public static ObjectMap<Integer, Array<Spot>> getMapBasePots() { return mapBaseSpots; }

    public static Array<Spot> getMapBaseSpotArray(int index) { return mapBaseSpots.get(index); }

    public static TaskConfig getTaskconfig(int key){
        return taskConfig.get(key);
    }

    public static StoryConfig getStoryconfig(int rank){
        return storyConfig.get(rank);
    }

	/**
	 * Must run before any getter is used. The second argument of each getData call selects the
	 * table to read. Running it again replaces the keyed entries but appends every LockExtra a
	 * second time.
	 */
	public static void loadData() {
		AlienValue[] alienValues = LoadDataBase.getData(AlienValue.class, 1);
		for (AlienValue alienValue : alienValues) {
			alienValueData.put(alienValue.getId(), alienValue);
		}
		MonsterValue[] monsterValues = LoadDataBase.getData(MonsterValue.class, 4);
		for (MonsterValue monsterValue : monsterValues) {
			monsterValueData.put(monsterValue.getId(), monsterValue);
		}
		RankResult[] rankResults = LoadDataBase.getData(RankResult.class, 5);
		for (RankResult rankResult : rankResults) {
			rankResultData.put(rankResult.getId(), rankResult);
		}
        LockWuling[] lockWulings = LoadDataBase.getData(LockWuling.class, 3);
        for (LockWuling lockWuling : lockWulings) {
            int grid = lockWuling.getGrid();
            int index = lockWuling.getIndex();
            // The inner map for a grid is created the first time that grid appears; a later record
            // with the same grid and index replaces the earlier one.
            ObjectMap<Integer, LockWuling> lockMap = lockWulingData.get(grid);
            if(lockMap == null){
                lockMap = new ObjectMap<Integer, LockWuling>(7);
                lockWulingData.put(grid, lockMap);
            }
            lockMap.put(index, lockWuling);
        }
        // Records sharing a grid are appended in load order and all are kept, with no duplicate
        // check.
        LockExtra[] lockExtras = LoadDataBase.getData(LockExtra.class, 2);
        for (LockExtra lockExtra : lockExtras) {
            int grid = lockExtra.getGrid();
            Array<LockExtra> lockArray = lockExtraData.get(grid);
            if(lockArray == null){
                lockArray = new Array<LockExtra>(2);
                lockExtraData.put(grid, lockArray);
            }
            lockArray.add(lockExtra);
        }
        /*创建技能伤害数据集*/
        SkillHurt[] skillHurts = LoadDataBase.getData(SkillHurt.class, 7);
        for (SkillHurt skillHurt : skillHurts){
            int type = skillHurt.getType();
            int skill = skillHurt.getSkillId() % SKILL_NUMBER;
            ObjectMap<Integer, SkillHurt> skillHurtMap = skillHurtData.get(type);
            if(skillHurtMap == null){
                skillHurtMap = new ObjectMap<Integer, SkillHurt>(SKILL_NUMBER);
                skillHurtData.put(type, skillHurtMap);
            }
            // A later SkillHurt with the same type and slot replaces the earlier one.
            skillHurtMap.put(skill, skillHurt);
        }

        // Each reader gets its destination map before load is called with the XML path.
        AiXmlReader aiXmlReader = new AiXmlReader();
        aiXmlReader.setConfigs(aiConfigs);
        aiXmlReader.load("database/AIConfig.xml");

        StatusXmlReader statusXmlReader = new StatusXmlReader();
        statusXmlReader.setConfigs(statusConfigs);
        statusXmlReader.load("database/StatusConfig.xml");

        ShakeReader shakeReader = new ShakeReader();
        shakeReader.setShakeRoleConfig(shakeRoleConfig);
        shakeReader.load("database/ShakeConfig.xml");

        TaskXmlReader taskXmlReader = new TaskXmlReader();
        taskXmlReader.setConfigs(taskConfig);
        taskXmlReader.load("database/TaskConfig.xml");

        StoryXmlReader storyXmlReader = new StoryXmlReader();
        storyXmlReader.setConfigs(storyConfig);
        storyXmlReader.load("database/StoryConfig.xml");

        // One JsonReader is reused for all eleven spot assets.
        JsonReader jsonReader = new JsonReader();

        Array<Spot> spotArray;
		// Asset ids 0 to 4 go into lockSpots under the same keys.
		for(int i = 0; i < 5; i++){
            spotArray = parseJsonSpot(jsonReader, i);
			lockSpots.put(i, spotArray);
		}
        for(int i = 0; i < 6; i++){
            // Offsets the asset id by 5 so the base-map spots start after the five lock assets.
            spotArray = parseJsonSpot(jsonReader, i + 5);
            mapBaseSpots.put(i, spotArray);
        }
	}

    /**
     * Expects a top-level "spots" array whose entries each carry integer id, x and y; if "spots"
     * is absent, spots is null and reading spots.child throws NullPointerException.
     */
    private static Array<Spot> parseJsonSpot(JsonReader jsonReader, int assetsId) {
        JsonValue spots = jsonReader.parse(Tools.getFileToDataUI(assetsId)).get("spots");
        Array<Spot> spotArray;
        spotArray = new Array<Spot>(7);
        // Walks the child and next links, so spots keep their file order.
        for (JsonValue entry = spots.child; entry != null; entry = entry.next) {
            int id = entry.getInt("id");
            int x = entry.getInt("x");
            int y = entry.getInt("y");
            spotArray.add(new Spot(id, x, y));
        }
        return spotArray;
    }
}
