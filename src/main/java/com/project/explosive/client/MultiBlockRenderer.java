/*
 * Renders debris. The outer push applies the entity's yaw, pitch and roll once, about the entity's
 * origin. Each stored block is then moved by its offset inside its own push and pop and drawn by
 * the block dispatcher taken from the context.
 */
package com.project.explosive.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.project.explosive.entity.MultiBlockEntity;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws every stored block at its offset, the whole body turned by the entity's spin.
 */
public class MultiBlockRenderer extends EntityRenderer<MultiBlockEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public MultiBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(MultiBlockEntity entity, float yaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The rotations are applied as yaw, then pitch, then roll; swapping them would change how
        // a spinning body looks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.getRotationYaw()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.getRotationPitch()));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.getRotationRoll()));

        for (Map.Entry<BlockPos, BlockState> entry : entity.getBlocks().entrySet()) {
            BlockPos offset = entry.getKey();
            // The inner push keeps one block's offset from adding to the next; a block at 0, -5, 0
            // is drawn five below the origin in the rotated frame.
            poseStack.m_85836_();
            poseStack.m_85837_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
            blockRenderer.m_110912_(entry.getValue(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }

        // Pops back to the stack as it was passed in, so the base call and later renderers start
        // untransformed.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(MultiBlockEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
