// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_());
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_60978_(100.0F));
}
