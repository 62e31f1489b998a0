// Stand-in for the game, not the game.
package net.minecraft.server.players;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public ServerPlayer m_11259_(UUID pUuid) {
        return players.values().stream().filter(player -> player.m_20148_().equals(pUuid)).findFirst().orElse(null);
    }
}
