/*
 * Client-only mod-bus subscriber that wires up rendering for the mod's content. During client
 * setup it binds a renderer constructor to each of four entity types. When particle providers are
 * requested, it binds each of six particle types to a nested UniversalParticle provider. Each
 * provider is built with the sprite set the event supplies and passes that set into every particle
 * it creates.
 */
package com.project.explosive.client;

import com.project.explosive.client.particle.UniversalParticle;
import com.project.explosive.entity.ModEntities;
import com.project.explosive.particle.ModParticles;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "projectexplosive", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the renderer bindings to the main thread after parallel setup. By
        // then the entity RegistryObject.get() calls resolve to registered types.
        event.enqueueWork(() -> {
            // Регистрация рендереров для сущностей
            EntityRenderers.m_174036_(ModEntities.SMALL_BOMB.get(), SmallBombRenderer::new);
            EntityRenderers.m_174036_(ModEntities.BIG_BOMB.get(), BigBombRenderer::new);
            EntityRenderers.m_174036_(ModEntities.SMOKETRAIL.get(), SmokeTrailRenderer::new);
            EntityRenderers.m_174036_(ModEntities.MULTI_BLOCK.get(), MultiBlockRenderer::new);
        });
    }
    
    /**
     * Регистрируем провайдеры частиц
     */
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each particle type must go with the provider that fixes the matching ParticleType. A
        // mismatch would silently give one particle another's colours and timings.
        event.registerSpriteSet(
            ModParticles.SMOKE_PARTICLE.get(),
            UniversalParticle.SmokeProvider::new
        );
        event.registerSpriteSet(
            ModParticles.EXPLOSION_SMOKE_PARTICLE.get(),
            UniversalParticle.ExplosionSmokeProvider::new
        );
        event.registerSpriteSet(
            ModParticles.SMOKE2_PARTICLE.get(),
            UniversalParticle.Smoke2Provider::new
        );
        event.registerSpriteSet(
            ModParticles.SMOKE3_PARTICLE.get(),
            UniversalParticle.Smoke3Provider::new
        );
        event.registerSpriteSet(
            ModParticles.SECONDARY_SHOCKWAVE_PARTICLE.get(),
            UniversalParticle.SecondaryShockwaveProvider::new
        );
        event.registerSpriteSet(
            ModParticles.WATER_SPLASH_PARTICLE.get(),
            UniversalParticle.WaterSplashProvider::new
        );
    }
    
}
