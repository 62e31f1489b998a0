// Stand-in for the game, not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final String name;
    public final List<Component> messages = new ArrayList<>();
    private ServerLevel level;
    public double x, y, z;
    private float yaw, pitch;

    public ServerPlayer(MinecraftServer server, String name) {
        f_8924_ = server;
        this.name = name;
        spawn();
    }

    /**
     * Ignores the world spawn point and always uses 0 64 0 in the first level.
     */
    public void spawn() {
        m_8999_(f_8924_.m_129783_(), 0, 64, 0, yaw, pitch);
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public ServerLevel m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float m_146908_() {
        return yaw;
    }

    public float m_146909_() {
        return pitch;
    }

    public void m_8999_(ServerLevel pLevel, double pX, double pY, double pZ, float pYaw, float pPitch) {
        level = pLevel;
        x = pX;
        y = pY;
        z = pZ;
        yaw = pYaw;
        pitch = pPitch;
    }

    /**
     * Records and prints messages instead of sending them to a client.
     */
    public void m_213846_(Component pComponent) {
        messages.add(pComponent);
        System.out.println("[" + name + "] " + pComponent);
    }

    @Override
    public String toString() {
        return name + " at " + x + " " + y + " " + z + " " + level.m_46472_().m_135782_();
    }
}
