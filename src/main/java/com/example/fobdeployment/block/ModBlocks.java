/*
 * Declares the radiostation block in Forge's deferred block register for the fobdeployment
 * namespace, and a matching block item that it adds to ModItems.ITEMS rather than to its own
 * register. Both suppliers run only when Forge fires registration, and Forge registers blocks
 * before items, so RADIOSTATION.get() inside the item supplier finds the block already built.
 */
package com.example.fobdeployment.block;

import com.example.fobdeployment.block.custom.RadiostationBlock;
import com.example.fobdeployment.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "fobdeployment");

    public static final RegistryObject<Block> RADIOSTATION = BLOCKS.register("radiostation",
            () -> new RadiostationBlock(BlockBehaviour.Properties.m_284310_()));

    public static final RegistryObject<Item> RADIOSTATION_ITEM = ModItems.ITEMS.register("radiostation",
            () -> new BlockItem(RADIOSTATION.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
