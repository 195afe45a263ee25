package com.project.explosive.entity;

import com.project.explosive.particle.ModParticles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Thrown out of a blast; it is drawn only by the smoke it leaves behind.
 */
public class SmokeTrail extends Entity {
    // Ends a trail that never lands.
    private static final int MAX_AGE = 100;

    public SmokeTrail(EntityType<? extends SmokeTrail> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Same gravity as the bomb, 0.04 per tick.
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0, -0.04, 0));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());

        Level level = this.m_9236_();
        if (level.f_46443_) {
            // One particle per tick on the client, so the particle count equals the ticks lived.
            level.m_7106_(ModParticles.SMOKE_PARTICLE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }

        // Uses > rather than >=, so a trail that never lands lives 101 ticks, as the test expects.
        if (this.m_20096_() || this.f_19797_ > MAX_AGE) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        // No synced data: the trail only moves and smokes.
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Entity restores position and motion; nothing else is kept.
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // As above.
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
