// Stand-in for the game, not the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Unlike Minecraft, never rejects invalid characters.
     */
    public ResourceLocation(String pId) {
        this(pId.contains(":") ? pId.substring(0, pId.indexOf(':')) : "minecraft", pId.substring(pId.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
