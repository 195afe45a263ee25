// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

/**
 * isAir matches one block; Minecraft also counts cave and void air.
 */
public class BlockState {
    private final Block block;
    private final float destroySpeed;
    public BlockState(Block block, BlockBehaviour.Properties properties) { this.block = block; destroySpeed = properties.destroyTime; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public float m_60800_(Level level, BlockPos pos) { return destroySpeed; }
    // Every block here is a full cube.
    public boolean m_60838_(Level level, BlockPos pos) { return !m_60795_(); }
}
