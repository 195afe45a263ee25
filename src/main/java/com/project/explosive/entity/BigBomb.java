/*
 * Overrides only SmallBomb's five number hooks: blast radius 5 instead of 3, explosion power 8
 * instead of 4, 80 particles instead of 30, 8 smoke trails instead of 4 and shake strength 2.5
 * instead of 1.
 */
package com.project.explosive.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * SmallBomb's fall and blast with a larger crater, explosion, particle burst and shake.
 */
public class BigBomb extends SmallBomb {

    public BigBomb(EntityType<? extends BigBomb> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Passes BIG_BOMB's type to SmallBomb's protected constructor so the owner is still kept.
     */
    public BigBomb(Level level, Player owner) {
        super(ModEntities.BIG_BOMB.get(), level, owner);
    }

    @Override
    protected int getBlastRadius() {
        return 5;
    }

    @Override
    protected float getExplosionPower() {
        return 8.0F;
    }

    @Override
    protected int getParticleCount() {
        return 80;
    }

    @Override
    protected int getSmokeTrailCount() {
        return 8;
    }

    @Override
    protected float getShakeStrength() {
        return 2.5F;
    }
}
