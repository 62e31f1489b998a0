// Stand-in for the game, not the game.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    public static final Map<String, String> ENGLISH = new HashMap<>();

    public static Component m_237115_(String pKey) {
        return new Component(pKey);
    }

    @Override
    public String toString() {
        // Minecraft's toString gives debug text, not translations.
        return ENGLISH.getOrDefault(key, key);
    }
}
