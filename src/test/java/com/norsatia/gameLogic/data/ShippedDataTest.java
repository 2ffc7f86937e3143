package com.norsatia.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.AttriEnum;
import com.sg.garrobex.entity.LockExtra;
import com.sg.garrobex.entity.RankResult;

import testsupport.GdxTestSupport;

/** The shipped tables and configs, loaded the way the game loads them at start (GameData.initGameData). */
public class ShippedDataTest {

	@BeforeClass
	public static void load() {
		GdxTestSupport.init();
		if (GameData.getAlienData(0) == null) {
			GameData.initGameData();
		}
	}

	private static String[] rows(String path) {
		return Gdx.files.internal(path).readString("UTF-8").split("\n");
	}

	private static int field(String row, int i) {
		return Integer.parseInt(row.split("[$]")[i]);
	}

	@Test
	public void everyRowLoadsAndEveryMenuLookupResolves() {
		ObjectSet<Integer> ids = new ObjectSet<Integer>();
		for (String row : rows("database/alien_value.data")) {
			assertTrue("duplicate hero " + row, ids.add(field(row, 0)));
			assertEquals(field(row, 0), EntityData.getAlienToId(field(row, 0)).getId());
		}
		ids.clear();
		for (String row : rows("database/monster_value.data")) {
			assertTrue("duplicate monster " + row, ids.add(field(row, 0)));
			assertEquals(field(row, 0), EntityData.getEnemyToId(field(row, 0)).getId());
		}
		ids.clear();
		for (String row : rows("database/rank_result.data")) {
			assertTrue("duplicate rank " + row, ids.add(field(row, 0)));
		}
		ids.clear();
		for (String row : rows("database/lock_wuling.data")) {
			assertTrue("duplicate seal node " + row, ids.add(field(row, 1) * 100 + field(row, 2)));
			assertEquals(field(row, 0), EntityData.getLockWuling(field(row, 1), field(row, 2)).getId());
		}
		for (String row : rows("database/lock_extra.data")) {
			boolean found = false;
			for (LockExtra extra : EntityData.getLockExtraArray(field(row, 1))) {
				found |= extra.getId() == field(row, 0);
			}
			assertTrue("seal bonus dropped " + row, found);
		}
		ids.clear();
		for (String row : rows("database/skill_hurt.data")) {
			assertTrue("duplicate skill " + row, ids.add(field(row, 1) * 100 + field(row, 0) % 5));
			assertEquals(field(row, 0), EntityData.getSkillHurt(field(row, 1), field(row, 0) % 5).getSkillId());
		}

		// Hero list, hero skill pages, and the hero skeleton each hero is built from.
		for (int hero = 0; hero < GameData.MAX_ALIEN; hero++) {
			AlienData alien = GameData.getAlienData(GameData.ALIENS[hero]);
			assertEquals(A.alienAnimationName(hero), alien.getAnimation());
			assertTrue(alien.getHp() > 0 && alien.getAttack() > 0);
			for (int skill = 0; skill < GameData.SKILL_NUM; skill++) {
				assertFalse(alien.getSkill(skill).getInfo().isEmpty());
				assertTrue(alien.getSkill(skill).getHurtCount() >= 1);
			}
		}
		// Seal page: every dot of every grid, and the grid bonus line.
		LockData seal = GameData.getLockData();
		for (int grid = 0; grid <= LockData.LENG_GRID; grid++) {
			Array<Spot> spots = EntityData.getLockSpotArray(grid);
			assertEquals(LockData.LENG_INDEX + 1, spots.size);
			for (Spot spot : spots) {
				assertNotNull(AttriEnum.get(seal.getLockWuling(grid, spot.getId()).getAttribute()));
			}
			assertTrue(seal.getLockExtra(grid).size > 0);
			for (LockExtra extra : seal.getLockExtra(grid)) {
				assertNotNull(AttriEnum.get(extra.getAttribute()));
			}
		}
		// Chapter page: stage icons, stage rewards, first-clear bonus and the three star chests.
		assertEquals(7, EntityData.getMapBaseSpotArray(0).size);
		assertNotNull(EntityData.getTaskconfig(0));
		for (int rank = 1; rank <= 42; rank++) {
			RankResult result = EntityData.getRankToId(rank);
			assertTrue("rank " + rank, result.getGold() > 0 && result.getExp() > 0);
		}
		TaskConfig chests = EntityData.getTaskconfig(2);
		for (int chapter = 1; chapter <= 6; chapter++) {
			for (int chest = 1; chest <= 3; chest++) {
				assertTrue(chests.getTask(chapter, chest).getData().size > 0);
			}
		}
	}
}
