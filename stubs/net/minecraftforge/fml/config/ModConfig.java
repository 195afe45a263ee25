// Forge stand-in.
package net.minecraftforge.fml.config;

public record ModConfig(Type getType, net.minecraftforge.common.ForgeConfigSpec getSpec) {
    /**
     * Forge also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
