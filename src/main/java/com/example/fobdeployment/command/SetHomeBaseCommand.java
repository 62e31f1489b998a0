/*
 * Registers a sethomebase command that stores the caller's current block position and dimension as
 * their home base in HomeBaseSavedData, replacing any earlier one.
 */
package com.example.fobdeployment.command;

import com.example.fobdeployment.data.HomeBaseSavedData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.datafixers.util.Pair;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetHomeBaseCommand {

    public static void register(CommandDispatcher<CommandSourceStack> pDispatcher) {
        pDispatcher.register(Commands.m_82127_("sethomebase")
                .requires(pSource -> pSource.m_6761_(0))
                .executes(SetHomeBaseCommand::execute));
    }

    private static int execute(CommandContext<CommandSourceStack> pContext) {
        // Only a ServerPlayer source changes anything; any other source returns 0 and gets no
        // message.
        if (pContext.getSource().m_81373_() instanceof ServerPlayer player) {
            HomeBaseSavedData data = HomeBaseSavedData.get(player.m_284548_());
            // The stored position is where the player stands now, which respawn later uses without
            // lifting it.
            data.getHomeBases().put(player.m_20148_(), Pair.of(player.m_20183_(), player.m_284548_().m_46472_()));
            data.m_77762_();
            player.m_213846_(Component.m_237115_("fobdeployment.message.home_base_set"));
            return 1;
        }
        return 0;
    }
}
