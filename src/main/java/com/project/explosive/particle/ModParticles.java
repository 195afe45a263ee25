/*
 * Holds six particle types in one deferred register, each a SimpleParticleType created with true.
 * SmallBomb uses smoke2 while it falls, and explosion_smoke, secondary_shockwave, smoke3 and
 * water_splash when it blasts on the client; SmokeTrail leaves smoke. The loading test expects all
 * six keys.
 */
package com.project.explosive.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each type gets its UniversalParticle provider in ClientEvents; all pass the particle limit so a
 * blast is drawn whole.
 */
public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "projectexplosive");

    /**
     * SmokeTrail leaves one of these on each client tick; the trail test expects one per tick the
     * trail lived.
     */
    public static final RegistryObject<SimpleParticleType> SMOKE_PARTICLE =
            PARTICLES.register("smoke", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> EXPLOSION_SMOKE_PARTICLE =
            PARTICLES.register("explosion_smoke", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SMOKE2_PARTICLE =
            PARTICLES.register("smoke2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SMOKE3_PARTICLE =
            PARTICLES.register("smoke3", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SECONDARY_SHOCKWAVE_PARTICLE =
            PARTICLES.register("secondary_shockwave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WATER_SPLASH_PARTICLE =
            PARTICLES.register("water_splash", () -> new SimpleParticleType(true));
}
