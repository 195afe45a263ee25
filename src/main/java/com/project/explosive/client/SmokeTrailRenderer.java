package com.project.explosive.client;

import com.project.explosive.entity.SmokeTrail;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing itself: a smoke trail is seen only through the particles it leaves.
 */
public class SmokeTrailRenderer extends EntityRenderer<SmokeTrail> {

    /**
     * There is no render override, so no blocks or items are drawn; the test expects 0 and 0.
     */
    public SmokeTrailRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SmokeTrail entity) {
        return TextureAtlas.f_118259_;
    }
}
