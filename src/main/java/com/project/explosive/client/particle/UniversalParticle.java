/*
 * One client particle class drives six visual kinds, chosen by the ParticleType that one of six
 * nested providers passes in. The constructor sets per-kind values for f_107225_, f_172258_,
 * f_107663_ and the colour fields, using the level's random source. It then records the starting
 * colour. Each m_5989_ call advances the counter f_107224_ and calls m_107274_ once the counter
 * reaches f_107225_. Otherwise it scales velocity by f_172258_, adds a shared wind drift on x, and
 * for EXPLOSION_SMOKE blends the colour toward a random grey. A static multiplier shared by every
 * instance scales the drift.
 */
package com.project.explosive.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class UniversalParticle extends TextureSheetParticle {
    /**
     * Selects the constructor's switch branch; only EXPLOSION_SMOKE also gets the colour fade in
     * m_5989_.
     */
    public enum ParticleType {
        SMOKE,
        EXPLOSION_SMOKE,
        SMOKE2,
        SMOKE3,
        SECONDARY_SHOCKWAVE,
        WATER_SPLASH
    }
    private final SpriteSet sprites;
    private final ParticleType type;
    private boolean isExplosionParticle = false;
    /**
     * Colour captured right after the switch; the explosion-smoke fade interpolates from these
     * values.
     */
    private float initialRed;
    private float initialGreen;
    private float initialBlue;
    /**
     * Grey end colour for the fade, drawn on the first tick rather than in the constructor;
     * colorsCalculated makes sure it is picked only once.
     */
    private float targetRed;
    private float targetGreen;
    private float targetBlue;
    private boolean colorsCalculated = false;
    /**
     * Per-particle wind scale, 0.5 plus one random draw (a draw of 0.3 gives 0.8), so neighbouring
     * particles drift at different speeds.
     */
    private float windSpeedFactor;
    /**
     * Static, so a single value applies to every particle on the client at once.
     */
    private static float globalWindSpeedMultiplier = 1.0f;

    public static void setGlobalWindSpeedMultiplier(float multiplier) {
        // Clamps to 0 to 5: 7 becomes 5 and -1 becomes 0. A value of 0 turns the wind drift off,
        // because it multiplies the drift.
        globalWindSpeedMultiplier = Math.max(0.0f, Math.min(5.0f, multiplier));
    }

    public static float getGlobalWindSpeedMultiplier() {
        return globalWindSpeedMultiplier;
    }

    protected UniversalParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet,
                                 double xd, double yd, double zd, ParticleType type) {
        super(level, xCoord, yCoord, zCoord, xd, yd, zd);
        this.type = type;
        this.sprites = spriteSet;
        this.windSpeedFactor = 0.5f + level.f_46441_.m_188501_();

        this.f_107219_ = true;
        
        switch(type) {
            case SMOKE:
                // SMOKE runs 400 plus m_188503_(101) ticks before the counter check in m_5989_
                // ends it.
                this.f_107225_ = 400 + level.f_46441_.m_188503_(101);
                this.f_172258_ = 0.98f;
                this.f_107663_ = 2.0f;

                // All three channels get one value, so the smoke is grey; a draw of 0.5 gives
                // 0.275.
                float brightness = 0.2f + level.f_46441_.m_188501_() * 0.15f;
                this.f_107227_ = brightness;
                this.f_107228_ = brightness;
                this.f_107229_ = brightness;
                this.f_107230_ = 0.8f;
                break;
            case SMOKE2:
                // With 1 here, the first m_5989_ call compares 0 >= 1 and moves the particle; the
                // second compares 1 >= 1 and calls m_107274_.
                this.f_107225_ = 1;
                this.f_172258_ = 0.98f;
                this.f_107663_ = 2.0f;

                float brightness2 = 0.2f + level.f_46441_.m_188501_() * 0.15f;
                this.f_107227_ = brightness2;
                this.f_107228_ = brightness2;
                this.f_107229_ = brightness2;
                this.f_107230_ = 0.2f;
                break;
            case SMOKE3:
                this.f_107225_ = 120 + level.f_46441_.m_188503_(61);
                this.f_172258_ = 0.94f;
                this.f_107663_ = 1.0f + level.f_46441_.m_188501_() * 1.0f;

                // Same grey scheme as SMOKE but darker; a draw of 0.5 gives 0.1.
                float darkness = 0.05f + level.f_46441_.m_188501_() * 0.1f;
                this.f_107227_ = darkness;
                this.f_107228_ = darkness;
                this.f_107229_ = darkness;
                this.f_107230_ = 0.9f;
                break;

            case SECONDARY_SHOCKWAVE:
                // With 4 here, the movement branch runs four times with the counter ending at 1 to
                // 4. The fifth call ends the particle, so the wind step (counter >= 5) never
                // applies.
                this.f_107225_ = 4;
                this.f_172258_ = 0.96f;
                this.f_107663_ = 1.5f + level.f_46441_.m_188501_() * 1.0f;
                this.f_107227_ = 1.0f;
                this.f_107228_ = 1.0f;
                this.f_107229_ = 1.0f;
                this.f_107230_ = 0.7f;
                break;

            case WATER_SPLASH:
                this.f_107225_ = 30 + level.f_46441_.m_188503_(21);
                this.f_172258_ = 0.95f;
                this.f_107663_ = 1.5f + level.f_46441_.m_188501_() * 1.0f;

                // Голубые цвета для всплеска

                float blueIntensity = 0.6f + level.f_46441_.m_188501_() * 0.4f;
                // Red is zero and green is half of blue; a draw of 0.5 gives blue 0.8 and green
                // 0.4.
                this.f_107227_ = 0.0f;
                this.f_107228_ = 0.5f * blueIntensity;
                this.f_107229_ = blueIntensity;
                this.f_107230_ = 0.8f;
                break;

            case EXPLOSION_SMOKE:
                this.f_107225_ = 300 + level.f_46441_.m_188503_(101);
                this.f_172258_ = 0.9f;
                this.f_107663_ = 2.5f;

                // A warm starting tint, which m_5989_ later fades toward grey between counter 40
                // and 60.
                this.f_107227_ = 0.8f + level.f_46441_.m_188501_() * 0.2f;
                this.f_107228_ = 0.2f + level.f_46441_.m_188501_() * 0.3f;
                this.f_107229_ = level.f_46441_.m_188501_() * 0.2f;
                this.f_107230_ = 1.0f;
                this.isExplosionParticle = true;
                break;
        }

        // Taken after the switch so the randomised per-type colour becomes the fade's start; only
        // EXPLOSION_SMOKE reads it.
        this.initialRed = this.f_107227_;
        this.initialGreen = this.f_107228_;
        this.initialBlue = this.f_107229_;
        
        this.f_107226_ = 0.0F;
        // Writes the provider's velocity straight into the fields that m_5989_ scales each tick.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // Copies the current f_107212_–f_107214_ into f_107209_–f_107211_ before this tick's
        // movement.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        
        // The post-increment compares the count from before this tick. For a value of 400, the
        // particle moves 400 times and the 401st call ends it.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // Velocity decays geometrically: with 0.98, about 0.817 of it remains after 10 ticks.
            this.f_107215_ *= this.f_172258_;
            this.f_107216_ *= this.f_172258_;
            this.f_107217_ *= this.f_172258_;

            // From counter 5 on, a constant amount is taken off x velocity after the decay. With
            // f_172258_ at 0.98 and both wind factors at 1.0, the x velocity settles near -0.005 /
            // (1 - 0.98) = -0.25.
            if (this.f_107224_ >= 5) {
                this.f_107215_ -= 0.005 * this.windSpeedFactor * globalWindSpeedMultiplier;
            }

            if (this.type == ParticleType.EXPLOSION_SMOKE) {
                if (!this.colorsCalculated) {
                    // One random value fills all three channels, so the end colour is neutral
                    // grey.
                    float grayValue = 0.2f + f_107208_.f_46441_.m_188501_() * 0.3f;
                    this.targetRed = grayValue;
                    this.targetGreen = grayValue;
                    this.targetBlue = grayValue;
                    this.colorsCalculated = true;
                }
                
                if (this.f_107224_ >= 40) {
                    // progress = (counter - 40) / 20, capped at 1. At counter 50 each channel is
                    // halfway between its initial and target value; from counter 60 on it stays at
                    // the target.
                    float progress = Math.min(1.0f, (f_107224_ - 40) / 20.0f);
                    f_107227_ = this.initialRed + (this.targetRed - this.initialRed) * progress;
                    f_107228_ = this.initialGreen + (this.targetGreen - this.initialGreen) * progress;
                    f_107229_ = this.initialBlue + (this.targetBlue - this.initialBlue) * progress;
                }
            }
            // Moves by the decayed velocity, wind included, then calls m_108339_ again with the
            // stored sprites, as the constructor does.
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            this.m_108339_(this.sprites);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public boolean shouldCull() {
        return false;
    }

    /**
     * Ignores the argument and returns the per-type f_107663_, so the passed factor has no effect.
     */
    @Override
    public float m_5902_(float scaleFactor) {
        return this.f_107663_;
    }

    @Override
    public int m_107273_() {
        return this.f_107225_;
    }

    /**
     * Each provider keeps the sprite set from registration and passes it, with a fixed
     * ParticleType, into every particle it creates; the particleType argument is not read.
     */
    public static class SmokeProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        
        public SmokeProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, 
                                double x, double y, double z, 
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.SMOKE);
        }
    }

    public static class Smoke2Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Smoke2Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level,
                                double x, double y, double z,
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.SMOKE2);
        }
    }

    public static class ExplosionSmokeProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        
        public ExplosionSmokeProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, 
                                double x, double y, double z, 
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.EXPLOSION_SMOKE);
        }
    }

    public static class SecondaryShockwaveProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public SecondaryShockwaveProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level,
                                double x, double y, double z,
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.SECONDARY_SHOCKWAVE);
        }
    }

    public static class Smoke3Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Smoke3Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level,
                                double x, double y, double z,
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.SMOKE3);
        }
    }

    /**
     * A new kind needs an enum value, a constructor case, a provider like this one and a
     * registration in ClientEvents.
     */
    public static class WaterSplashProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public WaterSplashProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level,
                                double x, double y, double z,
                                double xd, double yd, double zd) {
            return new UniversalParticle(level, x, y, z, sprites, xd, yd, zd, ParticleType.WATER_SPLASH);
        }
    }
}
