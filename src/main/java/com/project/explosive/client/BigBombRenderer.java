/*
 * Reuses SmallBombRenderer's drawing with the big bomb item at scale 3 instead of 1.5.
 */
package com.project.explosive.client;

import com.project.explosive.item.ModItems;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BigBombRenderer extends SmallBombRenderer {

    public BigBombRenderer(EntityRendererProvider.Context context) {
        super(context, ModItems.BIG_BOMB_ITEM.get(), 3.0F);
    }
}
