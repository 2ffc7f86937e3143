/*
 * Builds AIConfig objects from the config children of the root and stores them by id in one map
 * that persists across loads on this reader. Each config either copies the attack map and cyckes
 * list of an already stored config named by its default attribute, or builds its own from attack
 * and cyckes children through createAttack and createCyckes.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class AiXmlReader extends GXmlReader {

	private ObjectMap<Integer, AIConfig> configs;

	public AiXmlReader() {
		super();
		configs = new ObjectMap<Integer, AIConfig>(5);
	}

	public ObjectMap<Integer, AIConfig> getConfigs() {
		return configs;
	}

	public void setConfigs(ObjectMap<Integer, AIConfig> configs) {
		this.configs = configs;
	}

	@Override
	public void read(Element root) throws Exception {
		Array<Element> array = root.getChildrenByName("config");
		for (Element element : array) {
			AIConfig config = createConfig(element);
			// A later config with the same id replaces the earlier one in the map.
			configs.put(config.id, config);
		}
	}

	private AIConfig createConfig(Element element) {

		// The lookup below only sees configs already put into the map, that is, earlier in this
		// file or from a previous load on this reader. With no attribute the key is -1, which
		// matches nothing unless some config has id -1.
		int defalut = element.getIntAttribute("default", -1);
		AIConfig config = new AIConfig();
		config.id = element.getIntAttribute("id", 0);
		config.name = element.getAttribute("name", "no name");
		config.model = element.getIntAttribute("model", 0);
		config.status = element.getIntAttribute("status", 0);

		// 引用已读取的默认配置时共用其攻击与周期数据
		AIConfig temp = this.configs.get(defalut);
		if (temp != null) {
			// Same objects, not copies: changing one config's valueMap or sps changes every config
			// sharing them, and any attack or cyckes children of this element are ignored.
			config.valueMap = temp.valueMap;
			config.sps = temp.sps;
		}else{
			Array<Element> attacks = element.getChildrenByName("attack");
			for (Element attack : attacks) {
				AIConfig.AttackValue attackValue = createAttack(attack);
				config.valueMap.put(attackValue.id, attackValue);
			}

			Array<Element> cyckess = element.getChildrenByName("cyckes");
			for (Element cyckes : cyckess) {
				config.sps.add(createCyckes(cyckes));
			}
		}


		return config;
	}

	private AIConfig.Cyckes createCyckes(Element element) {
		AIConfig.Cyckes cyckes = new AIConfig.Cyckes();
		cyckes.id = element.getIntAttribute("id", -1);
		cyckes.inteval = element.getFloatAttribute("inteval", 1.0f);
		Array<Element> attacks = element.getChildrenByName("cycke");
		for (Element element1 : attacks) {
			// No default here, so a cycke without an attack attribute makes getIntAttribute throw,
			// which aborts read and makes load return null.
			int id = element1.getIntAttribute("attack");
			cyckes.atkIds.add(id);
		}

		return cyckes;
	}

	private AIConfig.AttackValue createAttack(Element element) {
		AIConfig.AttackValue attackValue = new AIConfig.AttackValue();
		attackValue.id = element.getIntAttribute("id", -1);
		attackValue.number = element.getIntAttribute("number", -1);
		attackValue.modulus = element.getFloatAttribute("modulus", 1.0f);
		attackValue.distance = element.getIntAttribute("distance", 80);
		attackValue.type = element.getIntAttribute("type", 0);
		attackValue.inteval = element.getFloatAttribute("inteval", 1.0f);
		return attackValue;
	}

}
