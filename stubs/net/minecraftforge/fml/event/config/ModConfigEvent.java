// Forge stand-in.
package net.minecraftforge.fml.event.config;

public abstract class ModConfigEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * Carries no config, unlike Forge's Loading, which exposes getConfig.
     */
    public static class Loading extends ModConfigEvent {}
}
