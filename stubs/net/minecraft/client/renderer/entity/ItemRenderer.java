// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.item.*;

// Draws nothing: keeps what it is asked to draw.
public class ItemRenderer {
    public final List<ItemStack> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, com.mojang.blaze3d.vertex.PoseStack poseStack,
                          net.minecraft.client.renderer.MultiBufferSource buffer, net.minecraft.world.level.Level level, int seed) {
        drawn.add(stack);
    }
}
