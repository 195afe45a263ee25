// Minecraft stand-in.
package net.minecraft.world.level.material;

public class MapColor { public static final MapColor f_283771_ = new MapColor(), f_283861_ = new MapColor(); }
