/*
 * Turns a loaded Tiled map into ActorTileMap actors held in one static Group. initTiledMap must
 * run first, because it creates a fresh group and loads the map. addMapLayerAll then walks the
 * visible layers: it adds one actor per non-empty cell of tile layers and one per object of layers
 * whose name contains "obj", and it skips image layers.
 */
package com.selrelio.MapData;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapImageLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MapTileLayer extends tmxMapLoad {
	protected static Group group;

	public static Group getMapTileGroup(){
		return group;
	}
	private void initMapLayer(String layerName) {
		TiledMapTileLayer layer = (TiledMapTileLayer) getLayer(layerName);
		int lw = layer.getWidth();
		int lh = layer.getHeight();
		int tw = layer.getTileWidth();
		int th = layer.getTileHeight();

		// Cells are read row by row from a flat index: with lw = 10, i = 23 is column 3, row 2,
		// and is placed at (3*tw, 2*th).
		for (int i = 0; i < lw * lh; i++) {
			TiledMapTileLayer.Cell cell = layer.getCell(i % lw, i / lw);
			if (layer.getCell(i % lw, i / lw) != null) {
			TextureRegion tr = cell.getTile().getTextureRegion();
			int x = (i % lw) * tw;
			int y = (i / lw) * th;
			new ActorTileMap(tr, x, y, group).setFlip(cell.getFlipHorizontally(),
					!cell.getFlipVertically());
			}
		}
	}

	protected void addMapLayerAll() {

		for (MapLayer layer : tiledMap.getLayers()) {
			if (!layer.isVisible())
				continue;
			if (layer instanceof TiledMapTileLayer) {// 背景贴图层
				initMapLayer(layer.getName()); 
			} else if (layer instanceof TiledMapImageLayer) {// image layers are skipped
			} else if (layer.getName().indexOf("obj") != -1)
				addObj(layer.getName());
		}
	}
	
	protected void addObj(String layerName){
		MapObjects list = getLayer(layerName).getObjects();
		for (MapObject obj : list) {
			MapProperties mp = obj.getProperties();
			// Each object is cast to TextureMapObject, so these layers must hold only tile
			// objects.
			TextureRegion tr = ((TextureMapObject) obj).getTextureRegion();
			new ActorTileMap(tr, mp, group);
		}
	}
	@Override
	public void initTiledMap(int tmxIndex) {
		group = new Group();
			TmxMapLoader.Parameters pra = new TmxMapLoader.Parameters();
			// flipY = false keeps the Y-down coordinates from the file instead of converting them
			// to Y-up.
			pra.flipY = false;
			tiledMap = load("tmx/" + TMX_NAME[tmxIndex], pra);
	}

}
