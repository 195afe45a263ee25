// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * fall leaves the source block; Minecraft replaces it with its fluid.
 */
public class FallingBlockEntity extends net.minecraft.world.entity.Entity {
    public final BlockState state;
    public boolean f_31943_ = true;
    private FallingBlockEntity(Level level, BlockState state) { super(null, level); this.state = state; }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, state);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(entity);
        return entity;
    }
}
