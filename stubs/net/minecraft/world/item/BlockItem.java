// Stand-in for the game, not the game.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public final Block block;

    public BlockItem(Block pBlock, Item.Properties pProperties) {
        super(pProperties);
        block = pBlock;
    }
}
