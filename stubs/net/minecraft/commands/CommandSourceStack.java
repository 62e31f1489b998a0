// Stand-in for the game, not the game.
package net.minecraft.commands;

public record CommandSourceStack(int permissionLevel, Object m_81373_) {
    public boolean m_6761_(int pLevel) {
        return permissionLevel >= pLevel;
    }
}
