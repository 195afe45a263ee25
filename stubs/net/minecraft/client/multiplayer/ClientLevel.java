// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.ParticleOptions;

/**
 * Stores every spawn; Minecraft may drop particles by distance or settings.
 */
public class ClientLevel extends net.minecraft.world.level.Level {
    public final Map<ParticleOptions, List<Particle>> particles = new LinkedHashMap<>();
    public ClientLevel() { super(true); }

    @SuppressWarnings("unchecked")
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) ParticleEngine.PROVIDERS.get(type);
        particles.computeIfAbsent(type, k -> new ArrayList<>()).add(provider.m_6966_(type, this, x, y, z, xd, yd, zd));
    }
}
