/*
 * Turns each storys element into a StoryConfig stored under its computed rank, with nested story
 * elements keyed by type and item elements keyed by id. The chapter, index, type, id, nextId,
 * image and location attributes have no defaults, so a missing one makes getIntAttribute or
 * getAttribute throw and GXmlReader's load returns null.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class StoryXmlReader extends GXmlReader{
	
	private ObjectMap<Integer, StoryConfig> configs;

	public StoryXmlReader() {
		super();
		configs = new ObjectMap<Integer, StoryConfig>();
	}


	public ObjectMap<Integer, StoryConfig> getConfigs() {
		return configs;
	}


	public void setConfigs(ObjectMap<Integer, StoryConfig> configs) {
		this.configs = configs;
	}


	@Override
	public void read(Element root) throws Exception {

		Array<Element> array = root.getChildrenByName("storys");
		for (Element element : array) {
			StoryConfig storyConfig = createStoryConfig(element);
			// Two storys elements with the same chapter and index share a rank, and the later one
			// replaces the earlier.
			configs.put(storyConfig.rank, storyConfig);
		}
		
	}


	private StoryConfig createStoryConfig(Element element) {
		StoryConfig config = new StoryConfig();
		config.chapter = element.getIntAttribute("chapter");
		config.index = element.getIntAttribute("index");
		// Must follow the chapter and index assignments, since rank is derived from them.
		config.setRank();
		Array<Element> storys = element.getChildrenByName("story");
		for(Element storyElement:storys){
			StoryConfig.Story story = createStory(storyElement);
			config.stroy.put(story.type, story);
		}
		
		return config;
	}


	private StoryConfig.Story createStory(Element element) {
		StoryConfig.Story story = new StoryConfig.Story();
		story.type = element.getAttribute("type");
		
		Array<Element> array = element.getChildrenByName("item");
		for(Element itemElement:array){
			StoryConfig.StoryItem item = createStoryItem(itemElement);
			story.items.put(item.id, item);
		}
		return story;
	}
	
	private StoryConfig.StoryItem createStoryItem(Element itemElement) {
		StoryConfig.StoryItem item = new StoryConfig.StoryItem();
		item.id = itemElement.getIntAttribute("id");
		item.nextId = itemElement.getIntAttribute("nextId");
		item.image = itemElement.getIntAttribute("image");
		item.location = itemElement.getAttribute("location");
		// The element's text content becomes the item text.
		item.text = itemElement.getText();
		return item;
	}

}
