/*
 * Client-only Forge-bus subscriber that applies the screen shake held in ScreenShakeManager. Once
 * per client tick it asks the manager to update. During rendering it reads the manager's current
 * offsets. A three-element position offset is translated into the pose stack at the
 * after-particles stage. A three-element angle offset is added to pitch, yaw and roll when camera
 * angles are computed.
 */
package com.project.explosive.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "projectexplosive", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ScreenShakeEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both phases, so this filter keeps the update to once per tick.
        if (event.phase == TickEvent.Phase.END) {
            ScreenShakeManager.update();
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {

        // This event fires for several stages every frame; without the filter the translation
        // would be applied several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        
        if (player == null) {
            return;
        }

        if (ScreenShakeManager.hasShake()) {
            float[] offset = ScreenShakeManager.getShakeOffset();

            // Skips the pose stack call when every component is zero; the array is read as at
            // least three elements.
            if (offset[0] != 0.0f || offset[1] != 0.0f || offset[2] != 0.0f) {
                PoseStack poseStack = event.getPoseStack();

                poseStack.m_252880_(offset[0], offset[1], offset[2]);
            }
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {

        if (ScreenShakeManager.hasShake()) {
            float[] angleOffset = ScreenShakeManager.getAngleOffset();

            if (angleOffset[0] != 0.0f || angleOffset[1] != 0.0f || angleOffset[2] != 0.0f) {
                // Indices are pitch, yaw, roll in that order, added on top of whatever angles the
                // event already carries.
                event.setPitch(event.getPitch() + angleOffset[0]);
                event.setYaw(event.getYaw() + angleOffset[1]);
                event.setRoll(event.getRoll() + angleOffset[2]);
            }
        }
    }
}
