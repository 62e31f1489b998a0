/*
 * Ties each player to a radio as a spawn point and keeps the shared HomeBaseSavedData in step with
 * where radio blocks stand. Interacting with it in the main hand stores its position and dimension
 * as that player's forward base, and placing it adds it to the list of active radios. Replacing it
 * with a different block, or an explosion, runs cleanupRadio. That drops the radio's entry and
 * every forward base that points at it, then messages the owners who are online. Each change to
 * the shared data is followed by m_77762_, and a separate callback with a RandomSource sometimes
 * plays a radio noise at the block.
 */
package com.example.fobdeployment.block.custom;

import com.example.fobdeployment.data.HomeBaseSavedData;
import com.example.fobdeployment.sound.ModSounds;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class RadiostationBlock extends Block {
    public RadiostationBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Work needs m_5776_ to be false and the main hand, so the off-hand call for the same
        // interaction stores nothing; the ServerPlayer pattern below narrows it further.
        if (!pLevel.m_5776_() && pHand == InteractionHand.MAIN_HAND) {
            if (pPlayer instanceof ServerPlayer serverPlayer) {
                HomeBaseSavedData data = HomeBaseSavedData.get(serverPlayer.m_284548_());
                // Overwrites any earlier forward base for this UUID, so a player has at most one,
                // and the radio used last wins.
                data.getForwardBases().put(serverPlayer.m_20148_(), Pair.of(pPos, pLevel.m_46472_()));
                data.m_77762_();
                serverPlayer.m_213846_(Component.m_237115_("fobdeployment.message.forward_spawn_set"));
            }
        }
        // The result depends only on m_5776_, not on whether a base was stored, so the off-hand
        // case returns the same value.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        // Skips the case where the old state already belongs to this same block, so a change
        // between states of one radio does not list it again.
        if (!pOldState.m_60713_(pState.m_60734_()) && !pLevel.m_5776_() && pLevel instanceof ServerLevel serverLevel) {
            HomeBaseSavedData data = HomeBaseSavedData.get(serverLevel);
            data.getActiveRadios().add(Pair.of(pPos, pLevel.m_46472_()));
            data.m_77762_();
        }
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
    }

    /**
     * Matching needs both position and dimension, so a radio at the same coordinates in another
     * dimension keeps its entries.
     */
    private void cleanupRadio(Level pLevel, BlockPos pPos) {
        if (!pLevel.m_5776_() && pLevel instanceof ServerLevel serverLevel) {
            HomeBaseSavedData data = HomeBaseSavedData.get(serverLevel);
            data.getActiveRadios().removeIf(p -> p.getFirst().equals(pPos) && p.getSecond().equals(pLevel.m_46472_()));
            // UUIDs are collected first and removed in a second loop, because removing from the
            // map while iterating its entry set would throw ConcurrentModificationException.
            List<UUID> toRemove = new ArrayList<>();
            for (Map.Entry<UUID, Pair<BlockPos, ResourceKey<Level>>> entry : data.getForwardBases().entrySet()) {
                if (entry.getValue().getFirst().equals(pPos) && entry.getValue().getSecond().equals(pLevel.m_46472_())) {
                    toRemove.add(entry.getKey());
                }
            }
            for (UUID uuid : toRemove) {
                data.getForwardBases().remove(uuid);
                // A null lookup only skips the message; the player's forward base is already gone,
                // so an offline owner learns nothing until respawn falls back.
                Player player = pLevel.m_7654_().m_6846_().m_11259_(uuid);
                if (player != null) {
                    player.m_213846_(Component.m_237115_("fobdeployment.message.radio_destroyed_notification"));
                }
            }
            data.m_77762_();
        }
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Acts only when the replacement is a different block, and the super call sits inside this
        // check too.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            cleanupRadio(pLevel, pPos);
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public void onBlockExploded(BlockState pState, Level pLevel, BlockPos pPos, Explosion pExplosion) {
        // If the removal path also runs for this block, the second cleanup finds no matching
        // entries and only calls m_77762_ again.
        cleanupRadio(pLevel, pPos);
        super.onBlockExploded(pState, pLevel, pPos, pExplosion);
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        super.m_214162_(pState, pLevel, pPos, pRandom);
        // Plays only when the draw with bound 8 returns 0, about one call in eight; adding 0.5 to
        // each coordinate centres the sound in the block.
        if (pRandom.m_188503_(8) == 0) {
            pLevel.m_7785_(pPos.m_123341_() + 0.5, pPos.m_123342_() + 0.5, pPos.m_123343_() + 0.5, ModSounds.RADIO_NOISE.get(), SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }
    }
}
