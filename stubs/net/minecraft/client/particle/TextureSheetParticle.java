// Minecraft stand-in.
package net.minecraft.client.particle;

/**
 * Sets the sprite even after removal; Minecraft skips removed particles.
 */
public abstract class TextureSheetParticle extends Particle {
    protected float f_107663_;
    protected net.minecraft.client.renderer.texture.TextureAtlasSprite sprite;

    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108339_(SpriteSet sprites) { sprite = sprites.m_5819_(f_107224_, f_107225_); }
    public float m_5902_(float partialTicks) { return f_107663_; }
}
