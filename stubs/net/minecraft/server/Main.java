// Stand-in for the game, not the game: the server's start, a console.
package net.minecraft.server;

import java.util.Arrays;
import java.util.Objects;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public MinecraftServer server;

    public Main() {
        FMLJavaModLoadingContext.load();
        server = new MinecraftServer(null);
    }

    /**
     * Reads actions from standard input and prints each result, where Minecraft's Main starts a
     * dedicated server.
     */
    public static void main(String[] args) {
        Main console = new Main();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (!line.isEmpty()) {
                System.out.println(console.run(line));
            }
        }
    }

    // After a player's name, the words are that player's action.
    public String run(String line) {
        String[] words = line.split("\\s+");
        ServerPlayer player = server.m_6846_().players.get(words[0]);
        String[] a = player == null ? words : Arrays.copyOfRange(words, 1, words.length);
        try {
            if (a[0].startsWith("/")) {
                // Console commands run at permission level 4 and player commands at 0, like a
                // server console and a non-operator.
                return "returned " + server.dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player == null ? 4 : 0, player));
            }
            boolean counted = a.length > 4 && a[4].matches("\\d+");
            ServerLevel level = player == null || a[0].equals("move") ? level(a, counted ? 5 : 4) : player.m_284548_();
            switch (a[0]) {
                case "join":
                    player = new ServerPlayer(server, a[1]);
                    server.m_6846_().players.put(a[1], player);
                    return player.toString();
                case "leave":
                    server.m_6846_().players.remove(a[1]);
                    return a[1] + " left";
                case "restart":
                    server.storage.save();
                    server = new MinecraftServer(server);
                    return "restarted";
                case "move":
                    player.m_8999_(level, Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
                    return player.toString();
                case "die":
                    // Only moves the player to 0 64 0 in the first level before posting the event;
                    // Minecraft creates a new player entity on respawn.
                    player.spawn();
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
                    return player.toString();
                case "place", "use", "break", "explode", "tick":
                    break;
                default:
                    return "unknown action: " + line;
            }
            BlockPos pos = pos(a, a[0].equals("place") ? 2 : 1);
            var state = level.m_8055_(pos);
            switch (a[0]) {
                case "place":
                    Block block = ((BlockItem) ForgeRegistries.ITEMS.get(new ResourceLocation(a[1]))).block;
                    level.setBlock(pos, block.state);
                    if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(block.state, level, pos, player))) {
                        level.setBlock(pos, state);
                    }
                    return level.m_8055_(pos).m_60713_(block) ? "placed" : "refused";
                case "use":
                    return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null).toString();
                case "break":
                    level.setBlock(pos, Block.AIR.state);
                    return "broken";
                case "explode":
                    state.m_60734_().onBlockExploded(state, level, pos, null);
                    return "exploded";
                default:
                    int before = level.sounds.size();
                    RandomSource random = new RandomSource();
                    for (int i = counted ? Integer.parseInt(a[4]) : 1; i > 0; i--) {
                        state.m_60734_().m_214162_(state, level, pos, random);
                    }
                    return (level.sounds.size() - before) + " sounds";
            }
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }

    private static BlockPos pos(String[] a, int first) {
        return new BlockPos(Integer.parseInt(a[first]), Integer.parseInt(a[first + 1]), Integer.parseInt(a[first + 2]));
    }

    private ServerLevel level(String[] a, int index) {
        return index < a.length ? Objects.requireNonNull(server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(a[index]))), "no dimension") : server.m_129783_();
    }
}
