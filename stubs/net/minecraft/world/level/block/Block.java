// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.IdMapper;
import net.minecraft.world.level.block.state.*;

public class Block {
    public static final IdMapper<BlockState> f_49791_ = new IdMapper<>();
    private final BlockState state;
    public Block(BlockBehaviour.Properties properties) { state = new BlockState(this, properties); f_49791_.add(state); }
    public BlockState m_49966_() { return state; }
}
