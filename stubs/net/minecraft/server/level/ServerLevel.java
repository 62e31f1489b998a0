// Stand-in for the game, not the game.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    /**
     * All levels share one storage, unlike Minecraft.
     */
    public DimensionDataStorage m_8895_() {
        return m_7654_().storage;
    }
}
