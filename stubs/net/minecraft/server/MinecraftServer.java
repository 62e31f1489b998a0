// Stand-in for the game, not the game.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public final DimensionDataStorage storage = new DimensionDataStorage();

    // On the world of the stopped server given, if any.
    public MinecraftServer(MinecraftServer previous) {
        // Only these three dimensions exist; Minecraft also loads datapack-defined ones.
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(name));
            levels.put(dimension, new ServerLevel(this, dimension));
        }
        if (previous != null) {
            storage.saves.putAll(previous.storage.saves);
            levels.forEach((dimension, level) -> level.blocks.putAll(previous.m_129880_(dimension).blocks));
        }
        // Posts command registration once per server; Forge also posts it on each data reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel m_129880_(ResourceKey<Level> pDimension) {
        return levels.get(pDimension);
    }

    public ServerLevel m_129783_() {
        return levels.values().iterator().next();
    }

    public PlayerList m_6846_() {
        return playerList;
    }
}
