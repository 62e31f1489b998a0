// Stand-in for the game, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128365_(String pKey, ListTag pList) {
        values.put(pKey, pList);
    }

    public void m_128362_(String pKey, UUID pUuid) {
        values.put(pKey, pUuid);
    }

    public void m_128356_(String pKey, long pValue) {
        values.put(pKey, pValue);
    }

    public void m_128359_(String pKey, String pValue) {
        values.put(pKey, pValue);
    }

    public boolean m_128441_(String pKey) {
        return values.containsKey(pKey);
    }

    /**
     * Ignores pType, unlike Minecraft, whose list getter returns an empty list when element types
     * differ.
     */
    public ListTag m_128437_(String pKey, int pType) {
        return (ListTag) values.getOrDefault(pKey, new ListTag());
    }

    public UUID m_128342_(String pKey) {
        return (UUID) values.get(pKey);
    }

    public long m_128454_(String pKey) {
        return (long) values.getOrDefault(pKey, 0L);
    }

    public String m_128461_(String pKey) {
        return (String) values.getOrDefault(pKey, "");
    }
}
