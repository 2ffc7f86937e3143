/*
 * Holds the one TiledMap of the current level. initTiledMap loads "tmx/" plus the TMX_NAME entry
 * at the given index, and getLayer finds a layer of that map by name, returning null when none
 * matches.
 */
package com.selrelio.MapData;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.norsatia.pak.GameConstant;

class tmxMapLoad extends TmxMapLoader implements GameConstant{

	TiledMap tiledMap;//本关卡用到的TMX地图信息
	
	protected MapLayer getLayer(String layerName) {
		return getTiledMap().getLayers().get(layerName);
	}
	
	protected TiledMap getTiledMap(){
		return tiledMap;
	}
	
	protected void initTiledMap(int tmxIndex) {
		TmxMapLoader.Parameters pra = new TmxMapLoader.Parameters();
		pra.flipY = false;
		tiledMap = load("tmx/" + TMX_NAME[tmxIndex], pra);
	}
}
