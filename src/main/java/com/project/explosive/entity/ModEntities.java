/*
 * Declares the four entity types in one deferred register. Each supplier builds its type from a
 * constructor that takes the type and the level, in the MISC category. A supplier runs only when
 * RegisterEvent fires the register.
 */
package com.project.explosive.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity types of the mod; each needs a renderer registered in ClientEvents.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "projectexplosive");

    /**
     * SmallBomb::new resolves to the two-argument constructor, so bombs created through this type
     * have no owner.
     */
    public static final RegistryObject<EntityType<SmallBomb>> SMALL_BOMB = ENTITIES.register("small_bomb",
            () -> EntityType.Builder.<SmallBomb>m_20704_(SmallBomb::new, MobCategory.MISC).m_20712_("small_bomb"));

    public static final RegistryObject<EntityType<BigBomb>> BIG_BOMB = ENTITIES.register("big_bomb",
            () -> EntityType.Builder.<BigBomb>m_20704_(BigBomb::new, MobCategory.MISC).m_20712_("big_bomb"));

    public static final RegistryObject<EntityType<SmokeTrail>> SMOKETRAIL = ENTITIES.register("smoketrail",
            () -> EntityType.Builder.<SmokeTrail>m_20704_(SmokeTrail::new, MobCategory.MISC).m_20712_("smoketrail"));

    /**
     * Debris created from this type starts empty; setBlocks then gives it its blocks, as
     * SmallBomb's server blast and the tests do.
     */
    public static final RegistryObject<EntityType<MultiBlockEntity>> MULTI_BLOCK = ENTITIES.register("multi_block",
            () -> EntityType.Builder.<MultiBlockEntity>m_20704_(MultiBlockEntity::new, MobCategory.MISC)
                    .m_20712_("multi_block"));
}
