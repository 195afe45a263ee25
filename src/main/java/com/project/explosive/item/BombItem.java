/*
 * When used, this item sends a bomb entity 100 blocks above the point the player aims at. The
 * entity type comes from a supplier and is matched against ModEntities, and unless the player's
 * m_150110_().f_35937_ flag is set, one item is consumed.
 */
package com.project.explosive.item;

import com.project.explosive.entity.BigBomb;
import com.project.explosive.entity.ModEntities;
import com.project.explosive.entity.SmallBomb;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BombItem extends Item {
    /**
     * Only called when the item is used, never at construction.
     */
    private final Supplier<EntityType<?>> entityTypeSupplier;

    public BombItem(Supplier<EntityType<?>> entityTypeSupplier, Properties properties) {
        super(properties);
        this.entityTypeSupplier = entityTypeSupplier;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        EntityType<?> entityType = entityTypeSupplier.get();

        if (!level.f_46443_) {
            // Spawn position 100 blocks above the targeted point
            HitResult hitResult = player.m_19907_(10000.0, 0.0F, false);
            Vec3 spawnPosition;

            // A block hit uses a point derived from the block's position, and any other hit uses
            // the hit location. Either way y is raised by exactly 100, so a target near y 64
            // spawns the bomb around y 164.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                spawnPosition = ((BlockHitResult) hitResult).m_82425_().m_252807_().m_82520_(0, 100, 0);
            } else {
                spawnPosition = hitResult.m_82450_().m_82520_(0, 100, 0);
            }

            // Create the appropriate bomb entity
            if (entityType == ModEntities.SMALL_BOMB.get()) {
                SmallBomb smallBomb = new SmallBomb(level, player);
                smallBomb.m_6034_(spawnPosition.f_82479_, spawnPosition.f_82480_, spawnPosition.f_82481_);
                // Each bomb starts with (0, 0.1, 0) passed to m_20334_.
                smallBomb.m_20334_(0, 0.1, 0);
                level.m_7967_(smallBomb);
            } else if (entityType == ModEntities.BIG_BOMB.get()) {
                BigBomb bigBomb = new BigBomb(level, player);
                bigBomb.m_6034_(spawnPosition.f_82479_, spawnPosition.f_82480_, spawnPosition.f_82481_);
                bigBomb.m_20334_(0, 0.1, 0);
                level.m_7967_(bigBomb);
            }

            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }

        // The result carries the same stack on both sides; only the server changes it.
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
