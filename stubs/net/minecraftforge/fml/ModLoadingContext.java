// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();
    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Only collects the spec, while Forge also ties it to the active mod and a config file.
     */
    public void registerConfig(ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
