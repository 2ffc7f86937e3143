/*
 * Reads tasks elements into TaskConfig objects keyed by their id attribute, and each task child
 * becomes a Task in document order. The chapter, index and gold attributes are comma-separated
 * lists that are split here and converted by strToInt, while diamond, consumeX and expBook are
 * single integers defaulting to 0.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Arrays;

public class TaskXmlReader extends GXmlReader {

    private ObjectMap<Integer, TaskConfig> configs;

    public TaskXmlReader() {
        super();
        configs = new ObjectMap<Integer, TaskConfig>(3);
    }


    public ObjectMap<Integer, TaskConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(ObjectMap<Integer, TaskConfig> configs) {
        this.configs = configs;
    }

    @Override
    public void read(Element root) throws Exception {

        Array<Element> array = root.getChildrenByName("tasks");
        for (Element element : array) {
            TaskConfig config = creatConfig(element);
            // A repeated tasks id replaces the earlier TaskConfig, and a missing id gives 0.
            this.configs.put(config.id, config);
        }


    }

    private TaskConfig creatConfig(Element element) {
        TaskConfig taskConfig = new TaskConfig();
        taskConfig.id = element.getIntAttribute("id", 0);

        Array<Element> array = element.getChildrenByName("task");
        for (Element child : array) {
            TaskConfig.Task task = createTask(child);
            taskConfig.tasks.add(task);
        }

        return taskConfig;
    }

    protected TaskConfig.Task createTask(Element child) {
        TaskConfig.Task task = new TaskConfig.Task();

        // A missing attribute defaults to "0", which gives the single-entry list [0].
        String[] chapters = child.getAttribute("chapter", "0").split(",");
        task.chapters.addAll(strToInt(chapters));

        String[] indexs = child.getAttribute("index", "0").split(",");
        task.indexs.addAll(strToInt(indexs));

        String[] golds = child.getAttribute("gold", "0").split(",");
        task.golds.addAll(strToInt(golds));

        task.diamond = child.getIntAttribute("diamond", 0);
        task.consumeX = child.getIntAttribute("consumeX", 0);
        task.expBook = child.getIntAttribute("expBook", 0);
        return task;
    }

    /**
     * Returns one Integer per item. Surrounding spaces are ignored, and an item that fails to parse is
     * logged and stored as 0. For example, "5,a" gives [5, 0].
     */
    private Integer[] strToInt(String[] str) {

        Integer[] number;
        // String.split never returns null and drops trailing empty parts, so the else branch is
        // reached when the attribute is only commas, e.g. "," splits to an empty array. An empty
        // attribute instead splits to one empty part, which fails to parse and becomes 0.
        if (str != null && str.length != 0) {
            number = new Integer[str.length];
            for (int i = 0; i < str.length; i++) {
                try {
                    number[i] = Integer.parseInt(str[i].trim());
                } catch (Exception e) {
                    number[i] = 0;
                    Gdx.app.error("GDX", "TaskXmlReader.strToInt() array index is " + i + ":" + Arrays.toString(str));
                }
            }
        } else {
            Gdx.app.error("GDX", "TaskXmlReader.strToInt() str is null or leng is 0");
            // An empty array adds nothing to the Task's list.
            number = new Integer[0];
        }

        return number;
    }

}
