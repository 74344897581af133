/*
 * Item type bound to class_4836 entities through LivingEntityItem, adding only the fixed key
 * "piglin" returned by getKey.
 */
package com.lansavik.pickablepiglins.items;

import com.lansavik.alexandria.items.LivingEntityItem;

import net.minecraft.class_1792;
import net.minecraft.class_4836;

public class PiglinItem extends LivingEntityItem<class_4836> {

	public PiglinItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public String getKey() {
		return "piglin";
	}
}
