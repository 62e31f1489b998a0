// Stand-in for the game, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Player {
    public abstract Level m_9236_();

    public abstract void m_213846_(Component pComponent);
}
