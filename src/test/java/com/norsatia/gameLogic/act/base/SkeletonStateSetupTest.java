package com.norsatia.gameLogic.act.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyEnum;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.sg.garrobex.entity.MonsterValue;

import testsupport.GdxTestSupport;

/**
 * The placeholder skeletons carry what the hero and monster state machines register: every
 * state's animation, the bones the code looks up, and in each attack a hit (PZ with a bounding
 * box up at that moment) or a shot (FIRE).
 */
public class SkeletonStateSetupTest {

	@BeforeClass
	public static void start() {
		GdxTestSupport.init();
		GameData.initGameData();
		// the battle screen queues the particle packs before any role is made
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEAPARTICLE);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEPARTICLE);
		GAssetsManager.finishLoading();
	}

	@Test
	public void everyHeroSetsUpAllStatesAndItsAttacksHitOrShoot() {
		AlienState[] attacks = { AlienState.attack1, AlienState.attack2, AlienState.attack3, AlienState.attack4 };
		String[] spawnBones = { null, "210", "effect_3", "handL1", null };
		for (int id = 0; id < spawnBones.length; id++) {
			Alien alien = GameLogic.createAlien(id);
			String name = alien.getName();
			for (AlienState state : AlienState.values()) {
				assertTrue(name + " " + state, alien.getPlayerStates().containsKey(state));
			}
			// idle plus the four skills of the hero's own state enum, all on the shared Skill skeleton
			assertEquals(name, 5, alien.getAttackAI().getPlayerStates().size);
			assertNotNull(name, alien.getSkeleton().findBone("X"));
			if (spawnBones[id] != null) {
				assertNotNull(name, alien.getSkeleton().findBone(spawnBones[id]));
			}
			for (AlienState attack : attacks) {
				Array<String> events = play(alien.getSkeletonData(), alien.getPlayerStates().get(attack).animation);
				assertTrue(name + " " + attack + " " + events, events.contains("ATK", false));
				assertTrue(name + " " + attack + " " + events,
						events.contains("PZ+box", false) || events.contains("FIRE", false));
			}
		}
	}

	@Test
	public void everyMonsterSetsUpItsStatesAndEachConfiguredAttackHitsOrShoots() {
		EnemyState[] required = { EnemyState.idle, EnemyState.run, EnemyState.attack1, EnemyState.hurt,
				EnemyState.fall2, EnemyState.up };
		EnemyState[] attacks = { EnemyState.attack1, EnemyState.attack2, EnemyState.attack3 };
		for (int id = 0; EntityData.getEnemyToId(id) != null; id++) {
			MonsterValue monster = EntityData.getEnemyToId(id);
			Enemy enemy = Role.createRole(EnemyEnum.enemy, monster.getAnimation(), 1);
			enemy.setMonsterValue(monster, 1, 1);
			enemy.setupState();
			String name = monster.getAnimation();
			assertNotNull(name, enemy.getSkeleton().findBone("X"));
			for (EnemyState state : required) {
				assertTrue(name + " " + state, enemy.getPlayerStates().containsKey(state));
			}
			AIConfig config = EntityData.getAiConfig(monster.getAi());
			String fireBone = config.model == 4 ? "tail2" : config.model == 9 ? "footL1" : null;
			if (fireBone != null) {
				assertNotNull(name, enemy.getSkeleton().findBone(fireBone));
			}
			for (AIConfig.AttackValue value : config.valueMap.values()) {
				EnemyState attack = attacks[value.number - 1];
				assertTrue(name + " " + attack, enemy.getPlayerStates().containsKey(attack));
				Array<String> events = play(enemy.getSkeletonData(), enemy.getPlayerStates().get(attack).animation);
				assertTrue(name + " " + attack + " " + events,
						events.contains("PZ+box", false) || events.contains("FIRE", false));
			}
			enemy.free();
		}
	}

	/**
	 * Plays the animation once on a fresh skeleton and returns its event names, "PZ" as "PZ+box"
	 * when a bounding box is up at that moment, as the game's hit test needs.
	 */
	private static Array<String> play(SkeletonData data, Animation animation) {
		final Skeleton skeleton = new Skeleton(data);
		final SkeletonBounds bounds = new SkeletonBounds();
		final Array<String> events = new Array<String>();
		AnimationState state = new AnimationState(new AnimationStateData(data));
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(int trackIndex, Event event) {
				String name = event.getData().getName();
				if ("PZ".equals(name)) {
					skeleton.updateWorldTransform();
					bounds.update(skeleton, true);
					if (bounds.getWidth() > 0) {
						name = "PZ+box";
					}
				}
				events.add(name);
			}
		});
		state.setAnimation(0, animation, false);
		for (int frame = 0; frame < 40 && state.getCurrent(0) != null; frame++) {
			state.update(0.05f);
			state.apply(skeleton);
		}
		return events;
	}
}
