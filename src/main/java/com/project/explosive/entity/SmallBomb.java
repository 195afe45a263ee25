/*
 * Each call to m_8119_, which tickUntil makes once per tick, adds 0.04 downward to the motion
 * unless m_20068_ holds, then moves by that motion. When f_46443_ is set it also leaves a smoke2
 * particle half a block above. On the tick the ground or water check passes, it runs one of two
 * blasts and removes itself. serverBlast lifts the blast sphere's blocks out of the level into one
 * debris entity, throws smoke trails and makes an explosion; clientBlast bursts particles and
 * starts the screen shake. The five protected getters hold every number BigBomb changes.
 */
package com.project.explosive.entity;

import com.project.explosive.client.ScreenShakeManager;
import com.project.explosive.particle.ModParticles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

/**
 * Falls until it touches ground or water, then tears the blast sphere out as one flying
 * MultiBlockEntity. BigBomb changes only the numbers.
 */
public class SmallBomb extends Entity {
    /**
     * Every blast's shake lasts 30 ticks, whatever the bomb's size.
     */
    private static final int SHAKE_TICKS = 30;

    // Not saved, so a reloaded bomb's explosion has no cause.
    private Player owner;

    public SmallBomb(EntityType<? extends SmallBomb> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Passes the small bomb type through the protected constructor so the owner is set.
     */
    public SmallBomb(Level level, Player owner) {
        this(ModEntities.SMALL_BOMB.get(), level, owner);
    }

    /**
     * The type is a parameter so BigBomb can pass its own while sharing the owner handling.
     */
    protected SmallBomb(EntityType<? extends SmallBomb> entityType, Level level, Player owner) {
        super(entityType, level);
        this.owner = owner;
    }

    protected int getBlastRadius() {
        return 3;
    }

    protected float getExplosionPower() {
        return 4.0F;
    }

    protected int getParticleCount() {
        return 30;
    }

    protected int getSmokeTrailCount() {
        return 4;
    }

    protected float getShakeStrength() {
        return 1.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_20068_()) {
            // Motion gains 0.04 downward each tick this runs, so from rest the added drop is 0.04,
            // then 0.08, then 0.12, before anything else changes the motion.
            this.m_20256_(this.m_20184_().m_82520_(0, -0.04, 0));
        }
        // Moves after gravity is added, so gravity takes effect on the same tick.
        this.m_6478_(MoverType.SELF, this.m_20184_());

        Level level = this.m_9236_();
        // The same flag picks clientBlast below; in the tests a ClientLevel gets the particles and
        // a plain Level gets the debris.
        if (level.f_46443_) {
            level.m_7106_(ModParticles.SMOKE2_PARTICLE.get(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0, 0, 0);
        }

        // Checked after the move, so the bomb blasts on the tick it lands; it is removed straight
        // after, so it never blasts twice.
        if (this.m_20096_() || this.m_20069_()) {
            if (level.f_46443_) {
                clientBlast(level);
            } else {
                serverBlast(level);
            }
            this.m_146870_();
        }
    }

    private void serverBlast(Level level) {
        // The centre is a block position, so the debris is placed at whole-number coordinates.
        BlockPos center = this.m_20183_();
        int radius = getBlastRadius();

        // Keys are offsets from the centre, where the debris starts, so its centerOffset is zero.
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        // Scans the cube of side 2r+1, which is 343 positions for radius 3, and keeps those with
        // dx²+dy²+dz² ≤ r²; with r = 3, (2, 2, 1) sums to 9 and is kept, while (2, 2, 2) sums to
        // 12 and is not.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    if (dx * dx + dy * dy + dz * dz <= radius * radius && !state.m_60795_()) {
                        blocks.put(new BlockPos(dx, dy, dz), state);
                        // Each kept block is removed from the level as it is stored, so the world
                        // loses exactly the blocks the debris carries, as the bomb test asserts.
                        level.m_7471_(pos, false);
                    }
                }
            }
        }

        // No debris entity is spawned when no block was kept.
        if (!blocks.isEmpty()) {
            MultiBlockEntity debris = ModEntities.MULTI_BLOCK.get().m_20615_(level);
            debris.m_6034_(center.m_123341_(), center.m_123342_(), center.m_123343_());
            debris.setBlocks(blocks, BlockPos.f_121853_);
            // The sideways speed on each axis lies within ±0.3 and the upward speed between 0.8
            // and 1.2; the test expects more than 0.5 upward.
            debris.m_20334_(spread(0.6), 0.8 + Math.random() * 0.4, spread(0.6));
            level.m_7967_(debris);
        }

        // Trails start one block above the bomb with sideways speed within ±0.6 and upward speed
        // from 0.5 to 1.0.
        for (int i = 0; i < getSmokeTrailCount(); i++) {
            SmokeTrail trail = ModEntities.SMOKETRAIL.get().m_20615_(level);
            trail.m_6034_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
            trail.m_20334_(spread(1.2), 0.5 + Math.random() * 0.5, spread(1.2));
            level.m_7967_(trail);
        }

        // The explosion comes after the blocks were taken, so it acts on the emptied crater; owner
        // is its source, and is null when the bomb was made without one.
        level.m_254849_(this.owner, this.m_20185_(), this.m_20186_(), this.m_20189_(), getExplosionPower(),
                Level.ExplosionInteraction.TNT);
    }

    private void clientBlast(Level level) {
        // Particles per burst: 30 explosion smoke, 15 shockwave and 30 smoke3 for the small bomb;
        // 80, 40 and 80 for the big one.
        int count = getParticleCount();
        burst(level, ModParticles.EXPLOSION_SMOKE_PARTICLE.get(), count, 0.6);
        burst(level, ModParticles.SECONDARY_SHOCKWAVE_PARTICLE.get(), count / 2, 1.5);
        burst(level, ModParticles.SMOKE3_PARTICLE.get(), count, 0.3);
        // The splash burst happens only when the bomb is in water as it blasts; on ground the test
        // finds no splash particles at all.
        if (this.m_20069_()) {
            burst(level, ModParticles.WATER_SPLASH_PARTICLE.get(), count, 0.8);
        }
        // shakeFrom scales the strength by the local player's distance; the big bomb 20 blocks
        // away starts at 2.5 / (1 + 20/32) ≈ 1.54.
        ScreenShakeManager.shakeFrom(this.m_20185_(), this.m_20186_(), this.m_20189_(), getShakeStrength(), SHAKE_TICKS);
    }

    private void burst(Level level, ParticleOptions particle, int count, double speed) {
        for (int i = 0; i < count; i++) {
            // Each particle starts at the bomb with sideways speed within ±speed/2 and upward
            // speed from 0 to speed/2; speed 1.5 gives up to 0.75 in each.
            level.m_7106_(particle, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    spread(speed), Math.random() * speed * 0.5, spread(speed));
        }
    }

    private static double spread(double speed) {
        // Uniform in [-speed/2, speed/2); spread(0.6) lies between -0.3 and 0.3.
        return (Math.random() - 0.5) * speed;
    }

    @Override
    protected void m_8097_() {
        // No synced data: the client runs the same fall and blast itself.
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
