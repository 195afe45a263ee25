/*
 * Registers the mod's items on a DeferredRegister under the "projectexplosive" namespace: two bomb
 * items that stack to 16 and three block items. Each supplier runs only when the register fires.
 */
package com.project.explosive.item;

import com.project.explosive.block.ModBlocks;
import com.project.explosive.entity.ModEntities;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "projectexplosive");

    /**
     * The inner lambda defers ModEntities.SMALL_BOMB.get() until the item is used, so entity types
     * need not be ready when the item is built.
     */
    public static final RegistryObject<Item> SMALL_BOMB_ITEM = ITEMS.register("small_bomb",
            () -> new BombItem(() -> ModEntities.SMALL_BOMB.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> BIG_BOMB_ITEM = ITEMS.register("big_bomb",
            () -> new BombItem(() -> ModEntities.BIG_BOMB.get(), new Item.Properties().m_41487_(16)));

    // Dead trees items
    public static final RegistryObject<Item> DEAD_DIRT_ITEM = ITEMS.register("dead_dirt",
            () -> new BlockItem(ModBlocks.DEAD_DIRT.get(), new Item.Properties()));

    /**
     * ModBlocks.DEAD_OAK_LOG.get() runs inside the supplier at item registration, which Forge
     * performs after block registration.
     */
    public static final RegistryObject<Item> DEAD_OAK_LOG_ITEM = ITEMS.register("dead_oak_log",
            () -> new BlockItem(ModBlocks.DEAD_OAK_LOG.get(), new Item.Properties()));

    /**
     * Uses default properties, unlike the bomb items, which stack to 16.
     */
    public static final RegistryObject<Item> DEAD_OAK_PLANKS_ITEM = ITEMS.register("dead_oak_planks",
            () -> new BlockItem(ModBlocks.DEAD_OAK_PLANKS.get(), new Item.Properties()));
}
