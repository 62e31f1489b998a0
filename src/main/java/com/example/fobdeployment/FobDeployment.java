/*
 * Forge builds this @Mod class for id fobdeployment when loading the mod; its constructor passes
 * the mod event bus to the item, block and sound registration classes, in that order.
 */
package com.example.fobdeployment;

import com.example.fobdeployment.block.ModBlocks;
import com.example.fobdeployment.item.ModItems;
import com.example.fobdeployment.sound.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fobdeployment")
public class FobDeployment {
    public FobDeployment() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModSounds.register(modEventBus);
    }
}
