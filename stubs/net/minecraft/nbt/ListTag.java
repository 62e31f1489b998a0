// Stand-in for the game, not the game.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    public CompoundTag m_128728_(int pIndex) {
        return get(pIndex);
    }
}
