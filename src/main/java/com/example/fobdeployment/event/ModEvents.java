/*
 * Forge event handlers that wire radios and home bases into the game. Command registration hands
 * the dispatcher to SetHomeBaseCommand. When a radio block is placed, stale radio entries in that
 * dimension are pruned first, and the placement is cancelled if another listed radio is within 32
 * blocks. On respawn the player goes to their forward base if its radio still stands, otherwise to
 * their home base, otherwise stays where the game put them, with a chat message for each outcome.
 */
package com.example.fobdeployment.event;

import com.example.fobdeployment.block.ModBlocks;
import com.example.fobdeployment.command.SetHomeBaseCommand;
import com.example.fobdeployment.data.HomeBaseSavedData;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fobdeployment", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        SetHomeBaseCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getPlacedBlock().m_60713_(ModBlocks.RADIOSTATION.get())) {
            LevelAccessor levelAccessor = event.getLevel();
            if (!levelAccessor.m_5776_() && levelAccessor instanceof Level level) {
                // The ServerLevel is looked up on the server by the level's dimension key; with no
                // server it stays null and every check below is skipped.
                ServerLevel serverLevel = level.m_7654_() != null 
                        ? level.m_7654_().m_129880_(level.m_46472_()) 
                        : null;
                if (serverLevel != null) {
                    BlockPos placedPos = event.getPos();
                    HomeBaseSavedData data = HomeBaseSavedData.get(serverLevel);
                    
                    // Pruning before the distance check keeps a broken radio from blocking new
                    // ones; it drops entries in this dimension whose position passes m_46749_ but
                    // no longer holds a radio, and keeps entries that fail m_46749_ unchanged.
                    boolean changed = data.getActiveRadios().removeIf(p -> {
                        if (!p.getSecond().equals(serverLevel.m_46472_())) return false;
                        BlockPos pos = p.getFirst();
                        if (serverLevel.m_46749_(pos)) {
                            BlockState state = serverLevel.m_8055_(pos);
                            return !state.m_60713_(ModBlocks.RADIOSTATION.get());
                        }
                        return false;
                    });
                    if (changed) {
                        data.m_77762_();
                    }

                    // Example: a listed radio at (0,64,0) and a placement at (20,64,20) gives
                    // 400+400 = 800, blocked; (30,64,0) gives 900, blocked; (33,64,0) gives 1089,
                    // allowed.
                    boolean blocked = false;
                    for (Pair<BlockPos, ResourceKey<Level>> radioInfo : data.getActiveRadios()) {
                        if (!radioInfo.getSecond().equals(serverLevel.m_46472_())) continue;
                        double distSq = radioInfo.getFirst().m_123331_(placedPos);
                        // Squared distance: 0 is the radio being placed itself, 1024 is 32 blocks
                        if (distSq > 0.0D && distSq <= 1024.0D) {
                            blocked = true;
                            break;
                        }
                    }

                    if (blocked) {
                        // The placement is refused whatever entity placed it, but only a Player
                        // gets the message.
                        event.setCanceled(true);
                        if (event.getEntity() instanceof Player player) {
                            player.m_213846_(Component.m_237115_("fobdeployment.message.radio_too_close"));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!event.getEntity().m_9236_().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
            HomeBaseSavedData data = HomeBaseSavedData.get(player.m_284548_());
            
            // The forward base is checked before the home base, so it wins when both are set.
            Pair<BlockPos, ResourceKey<Level>> forwardBase = data.getForwardBases().get(player.m_20148_());
            if (forwardBase != null) {
                ServerLevel fobLevel = player.f_8924_.m_129880_(forwardBase.getSecond());
                // If the stored dimension no longer resolves, the forward entry is left in place
                // and the home base is tried next.
                if (fobLevel != null) {
                    BlockPos fobPos = forwardBase.getFirst();
                    BlockState state = fobLevel.m_8055_(fobPos);
                    // The entry can outlive its radio, so the block is checked again; the spawn
                    // point is one block above it and centred, so a radio at (10,70,-4) gives
                    // (10.5, 71.0, -3.5).
                    if (state.m_60713_(ModBlocks.RADIOSTATION.get())) {
                        player.m_8999_(fobLevel, fobPos.m_123341_() + 0.5, fobPos.m_123342_() + 1.0, fobPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                        player.m_213846_(Component.m_237115_("fobdeployment.message.respawn_forward"));
                        return;
                    } else {
                        // Radio was destroyed or missing
                        data.getForwardBases().remove(player.m_20148_());
                        data.m_77762_();
                        player.m_213846_(Component.m_237115_("fobdeployment.message.forward_base_destroyed_fallback"));
                    }
                }
            }

            Pair<BlockPos, ResourceKey<Level>> homeBase = data.getHomeBases().get(player.m_20148_());
            if (homeBase != null) {
                ServerLevel homeLevel = player.f_8924_.m_129880_(homeBase.getSecond());
                if (homeLevel != null) {
                    BlockPos homePos = homeBase.getFirst();
                    // The home y is used as stored, with no +1, because the command recorded the
                    // player's own standing position rather than a block to stand on.
                    player.m_8999_(homeLevel, homePos.m_123341_() + 0.5, homePos.m_123342_(), homePos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                    player.m_213846_(Component.m_237115_("fobdeployment.message.respawn_home"));
                    return;
                }
            }
            // Reached when neither base applies, or a stored dimension does not resolve; the
            // player is not moved.
            player.m_213846_(Component.m_237115_("fobdeployment.message.respawn_fallback"));
        }
    }
}
