// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;

/**
 * Context makes its own recording renderers, not the game's.
 */
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();
        private final ItemRenderer items = new ItemRenderer();
        public BlockRenderDispatcher m_234597_() { return blocks; }
        public ItemRenderer m_174025_() { return items; }
    }
}
