// Stand-in for the game, not the game.
package net.minecraft.world.item;

public class Item {
    public Item(Properties pProperties) {
    }

    public static class Properties {
    }
}
