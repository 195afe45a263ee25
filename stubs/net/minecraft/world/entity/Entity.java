// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private AABB box;
    private boolean onGround, removed;
    private float yRot;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    /**
     * Only counts ticks; Minecraft's tick also runs base entity updates such as fire and water
     * checks.
     */
    public void m_8119_() { f_19797_++; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    /**
     * Sets the coordinates only; Minecraft also refits the bounding box, which here changes only
     * through m_20011_.
     */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /**
     * Always false here, so every entity counts as having gravity; Minecraft reads a synced flag.
     */
    public boolean m_20068_() { return false; }
    public boolean m_20096_() { return onGround; }
    public void m_20011_(AABB box) { this.box = box; }
    public void m_146922_(float rot) { yRot = rot; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Only falling collides: the entity stops on top of the first non-air block on its way down.
    public void m_6478_(MoverType type, Vec3 d) {
        double newY = y + d.f_82480_;
        onGround = false;
        for (int by = (int) Math.floor(y) - 1; d.f_82480_ < 0 && by >= Math.floor(newY) && !onGround; by--) {
            if (!level.m_8055_(BlockPos.m_274561_(x + d.f_82479_, by, z + d.f_82481_)).m_60795_()) {
                newY = by + 1;
                onGround = true;
            }
        }
        m_6034_(x + d.f_82479_, newY, z + d.f_82481_);
    }

    // Resting on water counts as being in it.
    public boolean m_20069_() { return level.m_8055_(BlockPos.m_274561_(x, y - 1.0E-3, z)).m_60713_(Blocks.f_49990_); }

    // Players here always look straight down.
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        for (double d = 0; d <= distance; d += 0.25) {
            BlockPos pos = BlockPos.m_274561_(x, y - d, z);
            if (!level.m_8055_(pos).m_60795_()) return new BlockHitResult(new Vec3(x, y - d, z), pos);
        }
        return new HitResult(new Vec3(x, y - distance, z));
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
