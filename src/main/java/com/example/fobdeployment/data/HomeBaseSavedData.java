/*
 * Keeps the mod's persistent state in one SavedData instance: each player's home base and forward
 * base keyed by UUID, plus a list of active radios, with every entry a block position paired with
 * its dimension key. get reaches the storage through the server's m_129783_ level whatever level
 * it is given, so all dimensions share one copy. load builds the instance from NBT and m_7176_
 * writes it back under the same keys. Callers edit the returned collections directly, and the
 * callers shown follow each edit with m_77762_.
 */
package com.example.fobdeployment.data;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class HomeBaseSavedData extends SavedData {
    private final Map<UUID, Pair<BlockPos, ResourceKey<Level>>> homeBases = new HashMap<>();
    private final Map<UUID, Pair<BlockPos, ResourceKey<Level>>> forwardBases = new HashMap<>();
    /**
     * A list, not a set: the same position and dimension can appear more than once, and the
     * removeIf calls clear every copy at once.
     */
    private final List<Pair<BlockPos, ResourceKey<Level>>> activeRadios = new ArrayList<>();

    /**
     * Each getter returns the live collection rather than a copy, so a caller's edits change
     * exactly what m_7176_ writes next.
     */
    public Map<UUID, Pair<BlockPos, ResourceKey<Level>>> getHomeBases() {
        return homeBases;
    }

    public Map<UUID, Pair<BlockPos, ResourceKey<Level>>> getForwardBases() {
        return forwardBases;
    }

    public List<Pair<BlockPos, ResourceKey<Level>>> getActiveRadios() {
        return activeRadios;
    }

    public static HomeBaseSavedData create() {
        return new HomeBaseSavedData();
    }

    /**
     * Lists are read with tag type 10, compound; an absent key yields an empty list, so that map
     * simply stays empty.
     */
    public static HomeBaseSavedData load(CompoundTag pTag) {
        HomeBaseSavedData data = create();
        ListTag list = pTag.m_128437_("HomeBases", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            UUID uuid = entry.m_128342_("PlayerUUID");
            // The position comes back from the single number written with m_121878_, and the
            // dimension is rebuilt from its string id as a key in Registries.f_256858_.
            BlockPos pos = BlockPos.m_122022_(entry.m_128454_("Pos"));
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(entry.m_128461_("Dimension")));
            data.homeBases.put(uuid, Pair.of(pos, dimension));
        }
        
        ListTag forwardList = pTag.m_128437_("ForwardBases", 10);
        for (int i = 0; i < forwardList.size(); i++) {
            CompoundTag entry = forwardList.m_128728_(i);
            UUID uuid = entry.m_128342_("PlayerUUID");
            BlockPos pos = BlockPos.m_122022_(entry.m_128454_("Pos"));
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(entry.m_128461_("Dimension")));
            data.forwardBases.put(uuid, Pair.of(pos, dimension));
        }

        // Only ActiveRadios is guarded by a presence check; the two base lists rely on the
        // empty-list result for a missing key.
        if (pTag.m_128441_("ActiveRadios")) {
            ListTag radioList = pTag.m_128437_("ActiveRadios", 10);
            for (int i = 0; i < radioList.size(); i++) {
                CompoundTag entry = radioList.m_128728_(i);
                BlockPos pos = BlockPos.m_122022_(entry.m_128454_("Pos"));
                ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(entry.m_128461_("Dimension")));
                data.activeRadios.add(Pair.of(pos, dimension));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag pTag) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, Pair<BlockPos, ResourceKey<Level>>> entry : homeBases.entrySet()) {
            CompoundTag tag = new CompoundTag();
            tag.m_128362_("PlayerUUID", entry.getKey());
            tag.m_128356_("Pos", entry.getValue().getFirst().m_121878_());
            // The dimension is saved as the string form of its location, which load parses back
            // with new ResourceLocation.
            tag.m_128359_("Dimension", entry.getValue().getSecond().m_135782_().toString());
            list.add(tag);
        }
        pTag.m_128365_("HomeBases", list);

        ListTag forwardList = new ListTag();
        for (Map.Entry<UUID, Pair<BlockPos, ResourceKey<Level>>> entry : forwardBases.entrySet()) {
            CompoundTag tag = new CompoundTag();
            tag.m_128362_("PlayerUUID", entry.getKey());
            tag.m_128356_("Pos", entry.getValue().getFirst().m_121878_());
            tag.m_128359_("Dimension", entry.getValue().getSecond().m_135782_().toString());
            forwardList.add(tag);
        }
        pTag.m_128365_("ForwardBases", forwardList);

        ListTag radioList = new ListTag();
        // Radio entries carry no owner UUID, only position and dimension, so they cannot be tied
        // back to a player.
        for (Pair<BlockPos, ResourceKey<Level>> radio : activeRadios) {
            CompoundTag tag = new CompoundTag();
            tag.m_128356_("Pos", radio.getFirst().m_121878_());
            tag.m_128359_("Dimension", radio.getSecond().m_135782_().toString());
            radioList.add(tag);
        }
        pTag.m_128365_("ActiveRadios", radioList);

        return pTag;
    }

    public static HomeBaseSavedData get(ServerLevel pLevel) {
        DimensionDataStorage storage = pLevel.m_7654_().m_129783_().m_8895_();
        // Loads the data saved as fob_homebases, or creates an empty instance when none exists;
        // later calls get the instance the storage already holds.
        return storage.m_164861_(HomeBaseSavedData::load, HomeBaseSavedData::create, "fob_homebases");
    }
}
