/*
 * Story data for one stage: stories keyed by a type string, each holding StoryItem entries keyed
 * by item id. Fields are package-private and are filled by StoryXmlReader, which must set chapter
 * and index before calling setRank.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.ObjectMap;

public class StoryConfig{
	
	int rank,chapter,index;
	ObjectMap<String, Story> stroy;
	
	public StoryConfig() {
		super();
		stroy = new ObjectMap<String, Story>(3);
	}
	
	void setRank(){
		// Rank counts seven per chapter: chapter 2, index 3 gives (2-1)*7+3 = 10.
		rank = (chapter-1)*7+index;
	}
	
	public Story getStory(String type){
		return stroy.get(type);
	}
	
	public static class StoryItem{
		public int id,nextId,image;
		public String location,text;
		
		@Override
		public String toString() {
			return "StoryItem [id=" + id + ", nextId=" + nextId + ", image=" + image + ", location=" + location + ", text=" + text + "]";
		}
		
	}
	
	public static class Story{
		String type;
		ObjectMap<Integer, StoryItem> items;
		
		public  Story() {
			super();
			items = new ObjectMap<Integer, StoryConfig.StoryItem>(4);
		}
		public StoryItem getItem(int id){
			return items.get(id);
		}
	}

}
