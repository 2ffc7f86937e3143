/*
 * Turns "SimpleName:payload" strings into entities and passes each to a registered handler.
 * Registration stores a class's String constructor under its simple name and its handler under the
 * class. Dispatch rebuilds the entity by reflection and finds the handler by its exact runtime
 * class, so registration must come first.
 */
package com.sg.garrobex.entity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityHandleManager {

	/**
	 * Keyed by simple name, so two registered classes sharing one overwrite each other.
	 */
	private static Map<String, Constructor<? extends Entity>> constructorMap = new HashMap<String, Constructor<? extends Entity>>();
	private static Map<Class<? extends Entity>, EntityHandler> handlerMap = new HashMap<Class<? extends Entity>, EntityHandleManager.EntityHandler>();

	private EntityHandleManager() {
	}

	/**
	 * For "LockExtra:1$2$3$4" the key is "LockExtra" and the constructor gets "1$2$3$4". A string
	 * without ':' throws outside the try, and a failing constructor is printed and gives null.
	 */
	private static Entity createEntity(String string) {
		Entity entity = null;
		if (string == null) {
			return null;
		}
		String[] split = string.split("[:]");
		Constructor<? extends Entity> constructor = constructorMap.get(split[0]);
		if (constructor == null) {
			return null;
		}
		try {
			entity = constructor.newInstance(split[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	private static List<Entity> createEntitys(String... strings) {
		if (strings == null||strings.length==0) {
			return null;
		}
		List<Entity> list = new ArrayList<Entity>();
		for (String string : strings) {
			list.add(createEntity(string));
		}
		return list;
	}

	private static void entityHandle(String string) {
		Entity entity = createEntity(string);
		if (entity == null) {
			return;
		}
		EntityHandler entityHandler = handlerMap.get(entity.getClass());
		if (entityHandler == null) {
			return;
		}
		entityHandler.entityHandle(entity);
	}

	public static void entityHandle(String... strings) {
		for (String string : strings) {
			entityHandle(string);
		}
	}
	
	/**
	 * 注册实体及处理器 当客户端收到服务器发来的写有实体字符串的消息时 将交给指定的处理器处理
	 * @param entity 要注册的实体的class
	 * @param entityHandler 要注册的实体处理器
	 */
	public static void registEntityHandler(Class<? extends Entity> entity, EntityHandler entityHandler) {
		try {
			// If no public String constructor exists, nothing is stored here, but the handler
			// below is still put, so that class's strings yield null.
			constructorMap.put(entity.getSimpleName(), entity.getConstructor(String.class));;
			System.out.println("registEntity : " + entity.getSimpleName() + " : " + entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		handlerMap.put(entity, entityHandler);
		System.out.println("registEntityHandler : " + entity + " : " + entityHandler.getClass());
	}

	public interface EntityHandler<T extends Entity> {
		public void entityHandle(T entity);
	}

}
