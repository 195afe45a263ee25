// Forge stand-in.
package net.minecraftforge.client.event;

public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        private float pitch, yaw, roll;
        /**
         * Takes only the three angles, while Forge's constructor also takes the renderer, camera
         * and partial tick.
         */
        public ComputeCameraAngles(float pitch, float yaw, float roll) { this.pitch = pitch; this.yaw = yaw; this.roll = roll; }
        public float getPitch() { return pitch; }
        public float getYaw() { return yaw; }
        public float getRoll() { return roll; }
        public void setPitch(float pitch) { this.pitch = pitch; }
        public void setYaw(float yaw) { this.yaw = yaw; }
        public void setRoll(float roll) { this.roll = roll; }
    }
}
