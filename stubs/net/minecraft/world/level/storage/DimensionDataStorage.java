// Stand-in for the game, not the game.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    public final Map<String, CompoundTag> saves = new HashMap<>();
    private final Map<String, SavedData> loaded = new HashMap<>();

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> pLoad, Supplier<T> pCreate, String pName) {
        return (T) loaded.computeIfAbsent(pName, name -> saves.containsKey(name) ? pLoad.apply(saves.get(name)) : pCreate.get());
    }

    /**
     * Saves into an in-memory map, not files under the world's data folder.
     */
    public void save() {
        loaded.forEach((name, data) -> {
            if (data.dirty) {
                saves.put(name, data.m_7176_(new CompoundTag()));
                data.dirty = false;
            }
        });
    }
}
