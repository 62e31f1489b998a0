// Stand-in for the game, not the game.
package net.minecraftforge.fml.javafmlmod;

import com.google.gson.Gson;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        // Gives null until load() has run, and one context is shared by every mod.
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    // Once, as the game does: finds the mod's classes beside its mods.toml.
    public static synchronized void load() {
        if (current != null) {
            return;
        }
        current = new FMLJavaModLoadingContext();
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        try {
            Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    type.getConstructor().newInstance();
                    // Only these three registries get a RegisterEvent, unlike Forge, which fires
                    // one for every registry.
                    for (Map<?, ?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS)) {
                        current.modEventBus.post(new RegisterEvent(registry));
                    }
                    Component.ENGLISH.putAll(new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json"), "UTF-8"), Map.class));
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Classes on the MOD bus are never registered here, unlike Forge, which registers
                // them on the mod's bus.
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
    }
}
