// Stand-in for the game, not the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String namespace;
    private final Map<ResourceLocation, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(Map<ResourceLocation, B> pRegistry, String pNamespace) {
        return new DeferredRegister<>(pRegistry, pNamespace);
    }

    public <I extends T> RegistryObject<I> register(String pName, Supplier<? extends I> pSupplier) {
        RegistryObject<I> object = new RegistryObject<>(pSupplier);
        // A duplicate name silently replaces the earlier entry, unlike Forge, which throws.
        entries.put(new ResourceLocation(namespace, pName), object);
        return object;
    }

    public void register(IEventBus pBus) {
        pBus.register(this);
    }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        if (event.registry == registry) {
            entries.forEach((id, object) -> registry.put(id, object.fill()));
        }
    }
}
