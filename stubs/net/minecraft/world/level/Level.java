// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * explode only records the explosion, breaking no blocks, and removeBlock leaves no fluid behind,
 * unlike Minecraft.
 */
public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return state.m_60795_() ? blocks.remove(pos) != null : blocks.put(pos, state) != state; }
    public boolean m_7471_(BlockPos pos, boolean moving) { return blocks.remove(pos) != null; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {}

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius));
        return explosions.get(explosions.size() - 1);
    }

    public enum ExplosionInteraction { TNT }
}
