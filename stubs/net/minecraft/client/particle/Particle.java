// Minecraft stand-in.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Its tick is empty; Minecraft's ages, moves, slows and removes the particle at lifetime.
 */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected int f_107224_, f_107225_;
    protected float f_107226_, f_172258_, f_107227_, f_107228_, f_107229_, f_107230_;
    protected boolean f_107219_, f_107220_;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107208_ = level;
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
        f_107215_ = xd;
        f_107216_ = yd;
        f_107217_ = zd;
    }

    public void m_5989_() {}
    public void m_107274_() { f_107220_ = true; }
    public void m_6257_(double dx, double dy, double dz) { f_107212_ += dx; f_107213_ += dy; f_107214_ += dz; }
    public abstract ParticleRenderType m_7556_();
    public boolean shouldCull() { return true; }
    public int m_107273_() { return f_107225_; }
}
