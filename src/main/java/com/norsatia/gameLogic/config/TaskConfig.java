/*
 * Reward table for one task group: each Task lists the chapters and indexes it covers, plus gold
 * amounts and diamond, consumeX and expBook values. getTask finds the Task for a stage, and
 * getData turns that Task's positive values into a list of DefaultData items tagged by what.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.data.SelectInfo;

public class TaskConfig {

    public int id;
    public String name, tip;
    public Array<Task> tasks;

    public TaskConfig() {
        super();
        this.tasks = new Array<Task>();
    }

    public Task getTask(int rank) {
        // The chapter and child values from SelectInfo are each raised by one before matching
        // against the chapter and index numbers read from XML.
        int chapter = SelectInfo.rankToChapter(rank) + 1;
        int child = SelectInfo.rankToChild(rank) + 1;
        return getTask(chapter, child);
    }

    public Task getTask(int chapter, int child) {
        Task task = null;
        // Linear scan in list order: the first Task covering the stage wins, and null means no
        // Task covers it.
        for (int i = 0; i < tasks.size; i++) {
            Task temp = tasks.get(i);
            if (temp.contains(chapter, child)) {
                task = temp;
                break;
            }
        }

        return task;
    }

    @Override
    public String toString() {
        return "TaskConfig [id=" + id + ", name=" + name + ", tip=" + tip + ", tasks=" + tasks + "]";
    }


    public static class Task {
        public Array<Integer> chapters, indexs, golds;
        public int consumeX, diamond, expBook;

        public Task() {
            super();
            chapters = new Array<Integer>(7);
            indexs = new Array<Integer>(7);
            golds = new Array<Integer>(2);
        }

        /**
         * The two lists are checked separately, so a Task covers every pairing: chapters [1,2]
         * with indexs [3] matches (1,3) and (2,3).
         */
        public boolean contains(int chapter, int index) {
            return chapters.contains(chapter, true) && indexs.contains(index, true);
        }

        @Override
        public String toString() {
            return "Task [chapters=" + chapters + ", indexs=" + indexs
                    + ", gold=" + golds + ", diamond=" + diamond + ", consumeX=" + consumeX
                    + ", expBook=" + expBook + "]\n";
        }

        /**
         * Builds a new list on each call, adding entries in the order gold, diamond, consumeX,
         * expBook, with what set to 0, 1, 2 and 3.
         */
        public Array<DefaultData> getData() {
            Array<DefaultData> data = new Array<DefaultData>(2);
            if (golds.size > 0) {
                for (int i = 0; i < golds.size; i++) {
                    int gold = golds.get(i);
                    // Each positive gold amount becomes its own item and zero or negative amounts
                    // are skipped, so golds [100, 0, 50] give two items with what 0.
                    if (gold > 0) {
                        DefaultData goldData = DefaultData.obtain();
                        goldData.what = 0;
                        goldData.intValue = gold;
                        data.add(goldData);
                    }
                }
            }

            // The same rule holds for the single values: a value of 0 adds nothing, so a Task with
            // all zeros yields an empty list.
            if (diamond > 0) {
                DefaultData goldData = DefaultData.obtain();
                goldData.what = 1;
                goldData.intValue = diamond;
                data.add(goldData);
            }

            if (consumeX > 0) {
                DefaultData goldData = DefaultData.obtain();
                goldData.what = 2;
                goldData.intValue = consumeX;
                data.add(goldData);
            }

            if (expBook > 0) {
                DefaultData goldData = DefaultData.obtain();
                goldData.what = 3;
                goldData.intValue = expBook;
                data.add(goldData);
            }

            return data;
        }

    }

}
