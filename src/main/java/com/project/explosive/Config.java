/*
 * Holds one common setting, qualityMode: it is defined on the builder before SPEC is built, and
 * onLoad copies it into the public static field whenever a ModConfigEvent reaches it on the mod
 * bus.
 */
package com.project.explosive;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Common config; the value is copied into a static field on load so ticking code reads it cheaply.
 */
@Mod.EventBusSubscriber(modid = "projectexplosive", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.EnumValue<QualityMode> QUALITY_MODE = BUILDER
            .comment("POTATO makes flying debris spin slower, fall gentler and bounce once")
            .defineEnum("qualityMode", QualityMode.NORMAL);

    /**
     * Built after QUALITY_MODE is defined, because a value defined after build would not be part
     * of SPEC.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Null until the first config event, so any reader must run after the config has loaded.
     */
    public static QualityMode qualityMode;

    public enum QualityMode {
        POTATO,
        NORMAL
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        qualityMode = QUALITY_MODE.get();
    }
}
