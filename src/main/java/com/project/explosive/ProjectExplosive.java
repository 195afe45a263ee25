/*
 * Forge's entry point: its constructor attaches the four deferred registers and the common config
 * spec to the mod event bus.
 */
package com.project.explosive;

import com.project.explosive.block.ModBlocks;
import com.project.explosive.entity.ModEntities;
import com.project.explosive.item.ModItems;
import com.project.explosive.particle.ModParticles;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs; the registers only fill when their events reach the mod bus.
 */
@Mod("projectexplosive")
public class ProjectExplosive {

    public ProjectExplosive() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // This only attaches each register to the bus; its entries are created when RegisterEvent
        // is posted, as ExampleGame.load does afterwards.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);

        // ExampleGame.loadConfig reads this spec back as the first registered config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
