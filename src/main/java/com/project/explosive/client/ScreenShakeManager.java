package com.project.explosive.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Shake shared by all blasts; its strength fades linearly to zero, and each frame gets fresh
 * random offsets within what is left.
 */
public class ScreenShakeManager {
    // Distance in blocks at which a blast's shake has fallen to half.
    private static final double HALF_STRENGTH_DISTANCE = 32.0;

    private static float strength;
    private static int duration;
    private static int remaining;

    public static void startShake(float newStrength, int ticks) {
        // A weaker blast does not cut a stronger running shake short.
        if (newStrength >= currentStrength()) {
            strength = newStrength;
            duration = ticks;
            remaining = ticks;
        }
    }

    // Weaker the farther the local player is from the blast.
    public static void shakeFrom(double x, double y, double z, float blastStrength, int ticks) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        double distance = Math.sqrt(player.m_20275_(x, y, z));
        // 2.5 at 32 blocks gives 1.25; at 20 blocks it gives 2.5 / 1.625 ≈ 1.54.
        startShake((float) (blastStrength / (1.0 + distance / HALF_STRENGTH_DISTANCE)), ticks);
    }

    public static void update() {
        // Stops at zero and never goes negative.
        if (remaining > 0) {
            remaining--;
        }
    }

    public static boolean hasShake() {
        return remaining > 0;
    }

    private static float currentStrength() {
        // Linear fade: strength 2, duration 10, remaining 5 gives 1.0. Division by zero cannot
        // happen, because remaining > 0 means duration was at least 1.
        return remaining > 0 ? strength * remaining / duration : 0.0F;
    }

    // x, y, z in blocks.
    public static float[] getShakeOffset() {
        // At most 0.1 block per unit of strength on each axis.
        return randomOffsets(currentStrength() * 0.1F);
    }

    // Pitch, yaw, roll in degrees.
    public static float[] getAngleOffset() {
        // At most 2 degrees per unit of strength on each axis.
        return randomOffsets(currentStrength() * 2.0F);
    }

    private static float[] randomOffsets(float scale) {
        return new float[] {
            (float) (Math.random() * 2 - 1) * scale,
            (float) (Math.random() * 2 - 1) * scale,
            (float) (Math.random() * 2 - 1) * scale
        };
    }
}
