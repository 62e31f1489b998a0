/*
 * Declares sound events in a deferred register under the fobdeployment namespace, including the
 * radio noise sound, and hooks that register to a mod event bus.
 */
package com.example.fobdeployment.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    // SoundEvent registry
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = 
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fobdeployment");
    
    // The FOB Radio noise sound
    public static final RegistryObject<SoundEvent> RADIO_NOISE = registerSoundEvent("radio_noise");
    
    /**
     * The supplier builds the SoundEvent with id fobdeployment:name only when registry events
     * fire, so the returned object resolves only after that.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> 
            SoundEvent.m_262824_(new ResourceLocation("fobdeployment", name)));
    }
    
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
