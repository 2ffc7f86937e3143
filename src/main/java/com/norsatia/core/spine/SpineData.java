/*
 * Keeps one SkeletonData per load scale, each parsed from the same JSON with the same atlas. load
 * must run before any lookup, since the map is created there. Lookups use the exact scale as a key
 * and fall back to the last data loaded.
 */
package com.norsatia.core.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class SpineData {
    private ObjectMap<Float, SkeletonData> map;
    private SkeletonData defaultSkeletonData;


    /**
     * @param zoomFactor 缩放倍数
     * @return 返回scale对应的SkeletonData
     */
    public SkeletonData getSkeletonData(float zoomFactor) {
        // Float keys match exactly: 0.5f finds the entry loaded at 0.5f, while 0.51f gets the
        // default.
        return map.get(zoomFactor, defaultSkeletonData);
    }

    /**
     * 加载Spine数据
     * @param fileName 路径
     * @param atlas 图集
     * @param scaleArray 缩放因子们
     */
    public void load(FileHandle fileName, TextureAtlas atlas, Array<Float> scaleArray) {
        map = new ObjectMap<Float, SkeletonData>(scaleArray.size);
        SkeletonJson json = new SkeletonJson(atlas);
        for (Float scale : scaleArray) {
            // The scale is applied while parsing, so each entry has bones and attachments sized
            // for that scale.
            json.setScale(scale);
            // Overwritten on each pass, so the default is the data for the last scale in the
            // array; an empty array leaves it null.
            defaultSkeletonData = json.readSkeletonData(fileName);
            map.put(scale, defaultSkeletonData);
        }
    }

    public ObjectMap.Keys<Float> getScales() {
        return map.keys();
    }

    public SkeletonData getDefaultSkeletonData() {
        return defaultSkeletonData;
    }
}
