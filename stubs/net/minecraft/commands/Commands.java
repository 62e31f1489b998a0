// Stand-in for the game, not the game.
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String pName) {
        return new LiteralArgumentBuilder<>(pName);
    }
}
