/*
 * Test screen that registers three XML files under database/ as custom data, each with its own
 * load callback. The AIConfig callback only prints the file name and path. The StatusConfig and
 * ShakeConfig callbacks hand the file to StatusXmlReader and ShakeReader. Key-up handlers print
 * what is held: A reports whether AIConfig.xml is loaded, B dumps the configs map, and C and D
 * dump the two readers' maps. init shows a ComeBoss group on the ui layer.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.config.ShakeReader;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.config.StatusXmlReader;
import com.norsatia.gameLogic.group.ComeBoss;

import java.util.Iterator;

public class XmlScreen extends GScreen {
	

	/**
	 * Initial capacity of 5, not a limit. Key B reads this map, and no code in this class adds
	 * entries to it.
	 */
	ObjectMap<Integer, AIConfig> configs = new ObjectMap<Integer, AIConfig>(5);
	/**
	 * Filled by the load2 callback, so key C prints only what was parsed once StatusConfig.xml has
	 * been processed.
	 */
	StatusXmlReader stataus = new StatusXmlReader();
	ShakeReader shakereader = new ShakeReader();
	
	@Override
	public void loadAssets() {
		GAssetManagerImpl.GDataAssetLoad load = new GAssetManagerImpl.GDataAssetLoad() {
			
			@Override
			public Object load(String fileName, FileHandle file) {
				System.out.println("XmlScreen.loadAssets().new GDataAssetLoad() {...}.load()" + fileName + " " + file.path());
				return true;
			}
		};
		
		GAssetManagerImpl.GDataAssetLoad load2 = new GAssetManagerImpl.GDataAssetLoad() {
			
			@Override
			public Object load(String fileName, FileHandle file) {
				stataus.load(file);
				return true;
			}
		};
		
		GAssetManagerImpl.GDataAssetLoad shakeLoad = new GAssetManagerImpl.GDataAssetLoad() {
			
			@Override
			public Object load(String fileName, FileHandle file) {
				Gdx.app.log("GDX", "XmlScreen.loadAssets().new GDataAssetLoad() {...}.load()");
				shakereader.load(file);
				return true;
			}
		};
		
		// Key A calls isLoaded with this same path string, so the two must match exactly.
		GAssetsManager.loadCustomData("database/AIConfig.xml", load);
		GAssetsManager.loadCustomData("database/StatusConfig.xml", load2);
		GAssetsManager.loadCustomData("database/ShakeConfig.xml", shakeLoad);
	}

	@Override
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case Keys.A: {
			boolean isload = GAssetsManager.isLoaded("database/AIConfig.xml");
			Gdx.app.debug("GDX", "XmlScreen.gKeyUp() " + isload);
			break;
		}
		case Keys.B: {
			Iterator<ObjectMap.Entry<Integer, AIConfig>> iterator = this.configs.iterator();
			while (iterator.hasNext()) {
				ObjectMap.Entry<Integer, AIConfig> entry = iterator.next();
				System.out.println(entry.key + " " + entry.value);
			}
			break;
		}
		case Keys.C: {
			ObjectMap<Integer, StatusConfig> configs = stataus.getConfigs();
			Iterator<ObjectMap.Entry<Integer, StatusConfig>> iterator = configs.iterator();
			while (iterator.hasNext()) {
				ObjectMap.Entry<Integer, StatusConfig> entry = iterator.next();
				System.out.println(entry.value);
			}
			break;
		}
		case Keys.D: {
			// Read from ShakeReader after shakeLoad has passed it ShakeConfig.xml; entries are
			// printed as RoleConfig objects.
			ObjectMap<Integer, StatusConfig.RoleConfig> map = this.shakereader.getShakeRoleConfig();
			Iterator<ObjectMap.Entry<Integer, StatusConfig.RoleConfig>> iterator = map.iterator();
			while (iterator.hasNext()) {
				ObjectMap.Entry<Integer, StatusConfig.RoleConfig> entry = iterator.next();
				System.out.println(entry.value);
			}
			break;
		}
		}
		
		return super.gKeyUp(keycode);
	}
	
	@Override
	public void init() {
		ComeBoss comeBoss = new ComeBoss();
		// The x position comes from Tools.setOffX and y is 0; the group is built for variant 1,
		// with debug drawing on for it and its children.
		comeBoss.setPosition(Tools.setOffX, 0);
		comeBoss.initUI(1);
		comeBoss.debugAll();
		GameStage.addToLayer(GameLayer.ui, comeBoss);
	}
	
	@Override
	public void dispose() {
		
	}

}
