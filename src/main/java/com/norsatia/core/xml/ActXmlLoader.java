/*
 * Parses one level file into an ActMap in a single load call. The root attributes become the map's
 * size, rewards and star thresholds. Each out element becomes an OutEnemy keyed by its id, and
 * each enemy element inside it becomes an EnemyData. The loader needs no other assets, so
 * getDependencies reports none.
 */
package com.norsatia.core.xml;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * AssetManager loader for the level maps under tmx/. Layout:
 *
 * <pre>
 * &lt;act width="2600" height="480" ground="1" smallExp="10" mediumExp="30" bossExp="100"
 *      smallGold="20" mediumGold="60" bossGold="300" smallX="1" mediumX="2" bossX="10"
 *      endTime="120" endHp="50"&gt;
 *   &lt;out id="0" nextId="1" startX="0" rightX="1200" leftX="0" drop="false" both="true"&gt;
 *     &lt;enemy id="0" number="3" addHp="0" addAttack="0" addDefence="0"/&gt;
 *   &lt;/out&gt;
 *   ...
 * &lt;/act&gt;
 * </pre>
 */
@SuppressWarnings("rawtypes")
public class ActXmlLoader extends SynchronousAssetLoader<ActMap, AssetLoaderParameters<ActMap>> {

    private final XmlReader reader = new XmlReader();

    public ActXmlLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public ActMap load(AssetManager assetManager, String fileName, FileHandle file, AssetLoaderParameters<ActMap> parameter) {
        Element root = reader.parse(file);
        ActMap map = new ActMap();
        // width, height, ground, endTime and endHp have no default, so a missing attribute throws
        // and the asset fails to load.
        map.width = root.getIntAttribute("width");
        map.height = root.getIntAttribute("height");
        map.ground = root.getIntAttribute("ground");
        // Reward attributes default to 0, so a map without them grants nothing per kill.
        map.smallExp = root.getIntAttribute("smallExp", 0);
        map.mediumExp = root.getIntAttribute("mediumExp", 0);
        map.bossExp = root.getIntAttribute("bossExp", 0);
        map.smallGold = root.getIntAttribute("smallGold", 0);
        map.mediumGold = root.getIntAttribute("mediumGold", 0);
        map.bossGold = root.getIntAttribute("bossGold", 0);
        map.smallX = root.getIntAttribute("smallX", 0);
        map.mediumX = root.getIntAttribute("mediumX", 0);
        map.bossX = root.getIntAttribute("bossX", 0);
        map.endTime = root.getFloatAttribute("endTime");
        map.endHp = root.getFloatAttribute("endHp");

        for (Element e : root.getChildrenByName("out")) {
            OutEnemy out = new OutEnemy();
            // id is required; a repeated id replaces the earlier wave when it is put into
            // outEnemys.
            out.id = e.getIntAttribute("id");
            // A wave without nextId is treated as the last one.
            out.nextId = e.getIntAttribute("nextId", -1);
            out.startX = e.getIntAttribute("startX", 0);
            // The default is map.width, read above, which is why the root attributes are parsed
            // before the waves.
            out.rightX = e.getIntAttribute("rightX", map.width);
            out.leftX = e.getIntAttribute("leftX", 0);
            out.drop = e.getBooleanAttribute("drop", false);
            out.both = e.getBooleanAttribute("both", false);
            Array<Element> enemys = e.getChildrenByName("enemy");
            // An out element with no enemy children keeps enemyDatas null rather than empty, so
            // code that reads a wave has to check for null.
            if (enemys.size > 0) {
                out.enemyDatas = new Array<EnemyData>(enemys.size);
                for (Element en : enemys) {
                    // The constructor sets number to 1; the attribute then overrides it, and it
                    // also defaults to 1 when absent.
                    EnemyData data = new EnemyData(en.getIntAttribute("id"), en.getIntAttribute("addHp", 0),
                            en.getIntAttribute("addAttack", 0), en.getIntAttribute("addDefence", 0));
                    data.number = en.getIntAttribute("number", 1);
                    out.enemyDatas.add(data);
                }
            }
            map.outEnemys.put(out.id, out);
        }
        return map;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<ActMap> parameter) {
        // null tells AssetManager that nothing has to load before this file.
        return null;
    }
}
