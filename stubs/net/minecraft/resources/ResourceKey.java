// Stand-in for the game, not the game.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<T> pRegistry, ResourceLocation pLocation) {
        return new ResourceKey<>(pRegistry.m_135782_, pLocation);
    }
}
