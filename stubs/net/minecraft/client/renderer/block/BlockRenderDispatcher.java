// Minecraft stand-in.
package net.minecraft.client.renderer.block;

import java.util.*;
import net.minecraft.world.level.block.state.BlockState;

// Draws nothing: keeps what it is asked to draw.
public class BlockRenderDispatcher {
    public final List<BlockState> drawn = new ArrayList<>();

    public void m_110912_(BlockState state, com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource buffer, int light, int overlay) {
        drawn.add(state);
    }
}
