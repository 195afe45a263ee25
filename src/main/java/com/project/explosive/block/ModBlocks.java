/*
 * Declares a deferred block register under the "projectexplosive" namespace and three block
 * entries on it. Each entry is built by a supplier that chains the same four property calls with
 * different arguments. The suppliers are not run at class load: a RegistryObject only resolves to
 * its Block once Forge has processed the register.
 */
package com.project.explosive.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Регистрация блоков
 */
public class ModBlocks {
    
    /**
     * The namespace here matches the modid the client subscribers use, so entries get ids such as
     * projectexplosive:dead_dirt.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "projectexplosive");
    
    // Dead dirt and dead oak blocks
    public static final RegistryObject<Block> DEAD_DIRT = BLOCKS.register("dead_dirt",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283771_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56739_)));
    
    public static final RegistryObject<Block> DEAD_OAK_LOG = BLOCKS.register("dead_oak_log",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283861_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)));
    
    /**
     * Uses exactly the log's property arguments, so planks and log differ only in their registry
     * name.
     */
    public static final RegistryObject<Block> DEAD_OAK_PLANKS = BLOCKS.register("dead_oak_planks",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283861_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)));
}
