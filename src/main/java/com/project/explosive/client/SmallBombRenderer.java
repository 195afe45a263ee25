/*
 * Draws a bomb as an item stack made once in the constructor, scaled evenly on all three axes. The
 * scale sits inside a push and pop, so it does not reach the base call. The public constructor
 * fixes the small bomb item at 1.5, and the protected one takes the item and scale from
 * subclasses.
 */
package com.project.explosive.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.project.explosive.entity.SmallBomb;
import com.project.explosive.item.ModItems;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws a bomb as its item, scaled; BigBombRenderer passes a bigger item and scale.
 */
public class SmallBombRenderer extends EntityRenderer<SmallBomb> {
    private final ItemRenderer itemRenderer;
    /**
     * A single stack is reused for every frame and every entity of this type.
     */
    private final ItemStack stack;
    private final float scale;

    public SmallBombRenderer(EntityRendererProvider.Context context) {
        this(context, ModItems.SMALL_BOMB_ITEM.get(), 1.5F);
    }

    protected SmallBombRenderer(EntityRendererProvider.Context context, Item item, float scale) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.stack = new ItemStack(item);
        this.scale = scale;
    }

    @Override
    public void m_7392_(SmallBomb entity, float yaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The same factor on every axis: 1.5 draws the item half again its normal size.
        poseStack.m_85841_(scale, scale, scale);
        // Drawn in the ground display context; the renderer test expects one item per bomb.
        itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack,
                buffer, entity.m_9236_(), 0);
        // Popped before the base call, so the base drawing is not scaled.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SmallBomb entity) {
        return TextureAtlas.f_118259_;
    }
}
