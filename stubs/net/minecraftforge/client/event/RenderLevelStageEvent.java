// Forge stand-in.
package net.minecraftforge.client.event;

/**
 * Only AFTER_PARTICLES exists in this stub's Stage, unlike Forge, which defines many stages.
 */
public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {
    private final Stage stage;
    private final com.mojang.blaze3d.vertex.PoseStack poseStack;
    public RenderLevelStageEvent(Stage stage, com.mojang.blaze3d.vertex.PoseStack poseStack) { this.stage = stage; this.poseStack = poseStack; }
    public Stage getStage() { return stage; }
    public com.mojang.blaze3d.vertex.PoseStack getPoseStack() { return poseStack; }
    public enum Stage { AFTER_PARTICLES }
}
