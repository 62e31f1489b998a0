/*
 * Sets up a deferred item register under the fobdeployment namespace and hooks it to a mod event
 * bus.
 */
package com.example.fobdeployment.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fobdeployment");
	
	/**
	 * Must run before registry events fire, or queued entries are never added.
	 */
	public static void register(final IEventBus eventBus) {
		ITEMS.register(eventBus);
	}
	
}
