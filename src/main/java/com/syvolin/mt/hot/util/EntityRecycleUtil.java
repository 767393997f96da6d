package com.syvolin.mt.hot.util;

import org.andengine.entity.Entity;

/** Frees a scene's entities once it is no longer shown. */
public class EntityRecycleUtil {
	// Detaches and disposes the children, deepest first.
	public static void recycleEntity(Entity entity) {
		for (int i = entity.getChildCount() - 1; i >= 0; i--) {
			Entity child = entity.getChildByIndex(i);
			recycleEntity(child);
			child.detachSelf();
			child.dispose();
		}
	}

	public static void release(Entity entity) {
		recycleEntity(entity);
		entity.dispose();
	}
}
