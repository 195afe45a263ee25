// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;

/**
 * Sprite sets give one blank sprite at every age, unlike Forge.
 */
public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite();
        ParticleEngine.PROVIDERS.put(type, registration.m_107419_((age, lifetime) -> sprite));
    }
}
