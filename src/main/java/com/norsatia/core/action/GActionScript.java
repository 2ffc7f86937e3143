/*
 * Loads action scripts from a JSON file and, on request, turns a script into a tree of scene2d
 * actions. Each entry of the event array gives an eventID, name, info and a script of text lines.
 * The name=value pairs in info are substituted into each line's arguments, and the result is
 * stored under the eventID. getAction then walks the lines with a recursive parser whose position
 * is the static curLine, building sequences, parallels and repeats from block keywords and leaf
 * actions from GActionList.
 */
package com.norsatia.core.action;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.core.util.GRes;
import com.norsatia.core.util.GTools;

/**
 *
 * Action脚本
 */
public class GActionScript {

    /** 行为列表 */
    private ObjectMap<String, ActionScript> actionTable;
    /** 解析行为时当前行指针 */
    private static int curLine = 0;

    public GActionScript(String actionScriptFile) {
        actionTable = new ObjectMap<String, ActionScript>();

        String path = GRes.getActionPath(actionScriptFile);
        loadFromJson(path);
    }
    public GActionScript(FileHandle fileHandle) {
        actionTable = new ObjectMap<String, ActionScript>();
        loadFromJson(fileHandle);
    }

    /**
     * Counts distinct event IDs; a later event with a repeated ID replaces the earlier one.
     */
    public int getSize() {
        return actionTable.size;
    }

    /** 從文件中加载actionscript */
    private void loadFromJson (FileHandle fileHandle) {
        initData(GRes.readTextFile(fileHandle));
    }
    /** 从文件中加载actionscript */
    private void loadFromJson (String path) {
        initData(GRes.readTextFile(path));
    }
    /** 解析数据并存入行为列表 */
    private void initData (String data){
        JsonReader json = new JsonReader();
        JsonValue root = json.parse(data);
        JsonValue events = root.get("event");

        for (int i=0; i<events.size; ++i) {
            JsonValue event = events.get(i);
            Array<String> attrib = new Array<String>(); // 0:eventID, 1:name, 2:info
            String id = event.getString("eventID");
            String name = event.getString("name");
            String info = event.getString("info");
            attrib.add(id);
            attrib.add(name);
            attrib.add(info);

            JsonValue orders = event.get("script");
            String[] orderArray = GTools.jsonValueToStringArray(orders);
            // 解析info
            String[] vars = GTools.splitString(info, ",");
            if (vars != null) {
                // 有变量要传递
                for (int j=0; j<orderArray.length; ++j) {
                    // Splits a line into its command and argument string; only lines that have
                    // arguments are rewritten.
                    String[] o = spliteOrder(orderArray[j]);
                    if (o.length >= 2) {
                        // 有变量行
                        for (int k=0; k<vars.length; ++k) {
                            String[] v = GTools.splitString(vars[k], "=");
                            // replaceAll treats the variable name as a regular expression and
                            // replaces it anywhere in the argument text: info X=100 turns ".
                            // moveTo X,0,1,1" into ". moveTo 100,0,1,1".
                            o[1] = o[1].replaceAll(v[0], v[1]);
                        }
                        // Rebuilt with the leading dot so that spliteOrder can parse it again; any
                        // tokens after the second are dropped.
                        orderArray[j] = ". " + o[0] + " " + o[1];
                    }
                }
            }
            String[] array = attrib.toArray(String.class);
            ActionScript actionScript = new ActionScript(array, orderArray);
            actionTable.put(id, actionScript);
        }

    }

    /** 从动作表中查找对应action */
    public Action getAction(String key) {
        ActionScript actionScript = actionTable.get(key);
        if (actionScript == null) return null;
        else
        return parseOrder(actionScript.orders, Integer.MIN_VALUE);
    }

    public static Action getAction(String[] orders) {
        if (orders == null) return null;
        return parseOrder(orders, Integer.MIN_VALUE);
    }

    /** 分割指令头 */
    public static String[] spliteOrder(String order) {
        // 行开头有一个.
        return GTools.splitString(
                order.substring(1, order.length()).trim(),
                " ");
    }

    /**
     * Recursive descent over the lines using the shared static curLine, so one parse must finish
     * before another starts. Each call collects actions until its closing keyword, then returns
     * with curLine just past it. "loop n" … "endLoop" becomes a repeat; "{" or "sync" opens a
     * block that "}" closes as a sequence and "endSync" as a parallel; running out of lines
     * returns a sequence. Example: ". loop 2", ". moveBy 10,0,1,1", ". endLoop" yields
     * sequence(repeat(2, sequence(moveBy))).
     */
    private static Action parseOrder(String[] orders, int loopCount) {
        if (loopCount == Integer.MIN_VALUE) curLine = 0;
        Array<Action> actions = new Array<Action>();
        while (curLine < orders.length) {
            String s = orders[curLine];

            String[] order = spliteOrder(s);

            if (order[0].equals("loop")) {
                curLine++;
                int count;
                try {
                    count = Integer.parseInt(order[1]);
                } catch (NumberFormatException e) {
                    // A non-numeric count is read as a boolean: true becomes -1, which
                    // Actions.repeat treats as repeating forever, and anything else runs once.
                    if (Boolean.parseBoolean(order[1])) count = -1;
                    else count = 1;
                }
                actions.add(parseOrder(orders, count));
            } else if (order[0].equals("{") || order[0].equals("sync")) {
                curLine++;
                actions.add(parseOrder(orders, 0));
            } else if (order[0].equals("endLoop")) {
                curLine++;
                Action[] buff = actions.toArray(Action.class);
                return Actions.repeat(loopCount, Actions.sequence(buff));
            } else if (order[0].equals("}")) {
                curLine++;
                Action[] buff = actions.toArray(Action.class);
                return Actions.sequence(buff);
            } else if (order[0].equals("endSync")) {
                curLine++;
                Action[] buff = actions.toArray(Action.class);
                return Actions.parallel(buff);
            } else {
                curLine++;
                // 创建Action
                Action action = GActionList.parseAction(order);

                // 无法识别的指令返回null
                if (action != null) {
                    actions.add(action);
                }
            }
        }

        Action[] buff = actions.toArray(Action.class);
        return Actions.sequence(buff);
    }

    /** 行为脚本单元 */
    class ActionScript {
        /**
         * eventID, name and info, in that order.
         */
        String[] attribs;
        /**
         * Script lines after variable substitution.
         */
        String[] orders;

        public ActionScript(String[] attribs, String[] orders) {
            this.attribs = attribs;
            this.orders = orders;
        }
    }

}
