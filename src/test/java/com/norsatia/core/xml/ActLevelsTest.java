package com.norsatia.core.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.utils.ObjectSet;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.AssetManger.GAssetsManager;
import com.sg.garrobex.entity.MonsterValue;

import testsupport.GdxTestSupport;

/** Every stage map through the game's asset manager, and the monsters its waves spawn. */
public class ActLevelsTest {

	@BeforeClass
	public static void load() {
		GdxTestSupport.init();
		if (GameData.getAlienData(0) == null) {
			GameData.initGameData();
		}
	}

	@Test
	public void everyStageLoadsAndItsWavesChainToALastWave() {
		for (String name : PAK_ASSETS.TMX_NAME) {
			ActMap map = GAssetsManager.getActMap(name);
			assertNotNull(name, map);
			assertTrue(name, map.width >= 848 && map.ground >= 1 && map.ground <= 3);
			ObjectSet<Integer> seen = new ObjectSet<Integer>();
			boolean boss = false;
			int id = 0;
			while (id != -1) {
				OutEnemy wave = map.outEnemys.get(id);
				assertNotNull(name + " wave " + id, wave);
				assertTrue(name + " loops at wave " + id, seen.add(id));
				assertTrue(name + " wave " + id + " out of reach", wave.startX <= wave.rightX && wave.rightX <= map.width);
				assertTrue(name + " wave " + id + " is empty", wave.enemyDatas != null && wave.enemyDatas.size > 0);
				boss = false;
				for (EnemyData data : wave.enemyDatas) {
					assertTrue(data.number >= 1);
					boss |= checkMonster(name, data.id);
				}
				id = wave.nextId;
			}
			assertEquals(name + " has waves off the chain", map.outEnemys.size, seen.size);
			if (name.endsWith("_7.xml")) {
				assertTrue(name + " ends without a boss", boss);
			}
		}
	}

	/** The lookups a battle makes for one spawned monster; true for a boss. */
	private static boolean checkMonster(String map, int id) {
		MonsterValue monster = EntityData.getEnemyToId(id);
		assertNotNull(map + " monster " + id, monster);
		AIConfig ai = EntityData.getAiConfig(monster.getAi());
		assertNotNull(map + " ai of monster " + id, ai);
		assertTrue(ai.sps.size > 0);
		for (AIConfig.Cyckes cycle : ai.sps) {
			assertTrue(cycle.atkIds.size > 0);
			for (Integer attack : cycle.atkIds) {
				int number = ai.valueMap.get(attack).number;
				assertTrue(number >= 1 && number <= 3);
			}
		}
		// Heroes 0..4 hitting it: combo hits 1..4 as skill 0, skills 1..4 with indexes 1..5.
		for (int hero = 0; hero < 5; hero++) {
			StatusConfig.RoleConfig role = EntityData.getStatusConfig(ai.status, hero);
			checkPairs(role, 0, 1, 4);
			checkPairs(EntityData.getShakeConfig(hero), 0, 1, 4);
			for (int skill = 1; skill <= 4; skill++) {
				checkPairs(role, skill, 1, 5);
				checkPairs(EntityData.getShakeConfig(hero), skill, 1, 5);
			}
		}
		// It hitting the hero: monster skills 1..3 with indexes 1..4.
		for (int skill = 1; skill <= 3; skill++) {
			checkPairs(EntityData.getStatusConfig(3, monster.getMonsterId()), skill, 1, 4);
		}
		if (monster.getType() == 2) {
			int m = monster.getMonsterId();
			assertTrue("boss art for " + m, m == 1 || m == 3 || m == 5 || m >= 8 && m <= 13);
			return true;
		}
		return false;
	}

	private static void checkPairs(StatusConfig.RoleConfig role, int skill, int from, int to) {
		assertNotNull(role);
		for (int index = from; index <= to; index++) {
			assertNotNull(skill + "," + index, role.getInfoConfig(skill, index));
		}
	}
}
