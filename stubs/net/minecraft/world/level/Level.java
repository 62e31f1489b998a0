// Stand-in for the game, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();

    public Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public boolean m_5776_() {
        return false;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public BlockState m_8055_(BlockPos pPos) {
        return blocks.getOrDefault(pPos, Block.AIR.state);
    }

    /**
     * Loaded means a player in this level within 128 blocks on x and z, not Minecraft's chunk-load
     * check.
     */
    public boolean m_46749_(BlockPos pPos) {
        return server.m_6846_().players.values().stream().anyMatch(player -> player.m_9236_() == this
                && Math.abs(player.x - pPos.m_123341_()) <= 128 && Math.abs(player.z - pPos.m_123343_()) <= 128);
    }

    // Tells the old block of its removal, then the new one of its placing.
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old != state) {
            blocks.put(pos, state);
            old.m_60734_().m_6810_(old, this, pos, state, false);
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
    }

    /**
     * Records the sound as text instead of sending it to nearby players.
     */
    public void m_7785_(double pX, double pY, double pZ, SoundEvent pSound, SoundSource pSource, float pVolume, float pPitch, boolean pDistanceDelay) {
        String sound = "sound " + pSound.location() + " at " + pX + " " + pY + " " + pZ;
        System.out.println(sound);
        sounds.add(sound);
    }
}
