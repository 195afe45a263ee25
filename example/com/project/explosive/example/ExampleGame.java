/*
 * Runs the mod outside a real game: load() builds the mod and posts its start-up events in order,
 * and world, at and useBomb then build small block worlds, place entities and make a player use a
 * bomb. tickUntil advances a level until a condition holds, and all filters its entities by type.
 * main runs both bombs in every quality mode on a fresh Level and prints when each one blew, what
 * it left and when the debris landed. It then drops a big bomb and a smoke trail into a client
 * world, counts particles, posts 31 frames of events and draws four entities. The static loaded
 * flag means the start-up events are posted once per JVM, shared by main and ExplosiveJobsTest.
 */
package com.project.explosive.example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.project.explosive.*;
import com.project.explosive.block.ModBlocks;
import com.project.explosive.client.*;
import com.project.explosive.entity.*;
import com.project.explosive.item.ModItems;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Does the game's part, no more: loads the mod as Forge would, has a player use each bomb on small
 * worlds of its blocks, ticks them and prints what happened. The tests use it too.
 */
public class ExampleGame {
    /**
     * Set by the first load() call, so later calls, from main or from the test class's static
     * block, return at once.
     */
    private static boolean loaded;

    public static void main(String[] args) {
        load();
        // The keys exist here because load() has already posted RegisterEvent.
        REGISTRIES.forEach(registry -> System.out.println("registered: " + registry.getKeys()));
        // Declared outside the loops so the last debris, the big bomb's in the last mode, can be
        // drawn at the end.
        MultiBlockEntity debris = null;
        for (Config.QualityMode mode : Config.QualityMode.values()) {
            // The mode is loaded before the bombs are used, so Config.qualityMode is already set
            // while their debris flies.
            loadConfig(mode);
            for (Item bomb : List.of(ModItems.SMALL_BOMB_ITEM.get(), ModItems.BIG_BOMB_ITEM.get())) {
                // useBomb returns the player, whose level is the world just built; main takes that
                // level's first entity as the bomb the player called down.
                Level level = useBomb(world(new Level(false)), bomb, 0, 0).m_9236_();
                Entity called = level.entities.get(0);
                System.out.printf("%s %s called down at y=%.1f", mode, called.getClass().getSimpleName(), called.m_20186_());
                // The bomb removes itself on the tick it blasts, so this counts the ticks until
                // the blast.
                int ticks = tickUntil(level, l -> called.m_213877_());
                // The blast leaves one MultiBlockEntity, so the first one is the debris; its
                // blocks are read before any further tick.
                debris = all(level, MultiBlockEntity.class).get(0);
                System.out.printf(", blew up after %d ticks: %d blocks taken out as debris, %d smoke trails, power %.1f%n",
                        ticks, debris.getBlocks().size(), all(level, SmokeTrail.class).size(), level.explosions.get(0).radius());
                // The second count starts after the blast and runs until no MultiBlockEntity is
                // left; like every tickUntil call, it stops at 2000 ticks.
                ticks = tickUntil(level, l -> all(l, MultiBlockEntity.class).isEmpty());
                System.out.printf("  debris landed %d ticks later as %d falling blocks%n", ticks,
                        all(level, FallingBlockEntity.class).size());
            }
        }

        ClientLevel client = clientWorld();
        // The water corner is at x, z 10 to 12, and the player is at z -8.5, so this bomb lands in
        // water 20 blocks away: its client blast adds the splash burst and a shake weakened by
        // that distance.
        client.m_7967_(at(new BigBomb(client, null), 11.5, 30, 11.5));
        client.m_7967_(at(ModEntities.SMOKETRAIL.get().m_20615_(client), 0, 12, 0));
        // Runs until both the bomb and the trail are removed.
        tickUntil(client, l -> l.entities.isEmpty());
        System.out.println("client: big bomb in water 20 blocks from the player, smoke trail beside it");
        for (var key : ForgeRegistries.PARTICLE_TYPES.getKeys()) {
            System.out.println("  " + key + " particles: " + client.particles.get(ForgeRegistries.PARTICLE_TYPES.getValue(key)).size());
        }
        // Prints frames 0, 10, 20 and 30, showing what is left of the blast's 30-tick shake.
        for (int frame = 0; frame <= 30; frame++) {
            float[] moved = frame();
            if (frame % 10 == 0) {
                System.out.println("  frame " + frame + ", pose x y z and camera pitch yaw roll moved by " + Arrays.toString(moved));
            }
        }

        // Entities that were never added to a level can still be drawn; the debris is the one kept
        // from the last server blast.
        for (Entity entity : List.of(new SmallBomb(client, null), new BigBomb(client, null), debris,
                ModEntities.SMOKETRAIL.get().m_20615_(client))) {
            int[] drawn = draw(entity);
            System.out.printf("  %s drawn as %d blocks, %d items%n", entity.getClass().getSimpleName(), drawn[0], drawn[1]);
        }
    }

    /**
     * The loading test expects 3, 5, 4 and 6 keys, in this order.
     */
    public static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES);

    /** Constructs the @Mod class and posts Forge's start-up events, once per run. */
    public static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Constructing the mod attaches its deferred registers and its config to the mod bus, so
        // this must come before the events below.
        new ProjectExplosive();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each subscriber goes to the bus its annotation names, so every class listed here must
        // carry Mod.EventBusSubscriber.
        for (Class<?> subscriber : List.of(Config.class, ClientEvents.class, ScreenShakeEvents.class)) {
            boolean mod = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // RegisterEvent fills the deferred registers; RegistryObject.get calls work only after
        // this.
        modBus.post(new RegisterEvent());
        // The config already has a value before client setup is posted.
        loadConfig(Config.QualityMode.NORMAL);
        modBus.post(new FMLClientSetupEvent());
        // Particle providers are registered last, after the particle types exist.
        modBus.post(new RegisterParticleProvidersEvent());
    }

    /** Sets the value as if read from the config file, and posts the load. */
    @SuppressWarnings("unchecked")
    public static void loadConfig(Config.QualityMode mode) {
        // ProjectExplosive registers a single config, the COMMON spec, so the first entry is
        // Config.SPEC.
        ForgeConfigSpec spec = ModLoadingContext.get().configs.get(0).getSpec();
        ((ForgeConfigSpec.ConfigValue<Object>) spec.getValues().get("qualityMode")).set(mode);
        // Posting Loading makes Config.onLoad copy the new value into Config.qualityMode; without
        // it the static field would keep the old mode.
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading());
    }

    /** Dead dirt up to y 8, dead oak at 0, 0, water at x, z 10 to 12. */
    public static <L extends Level> L world(L level) {
        // Builds 25 by 25 columns, x and z from -12 to 12, each with eight layers from y 0 to 7;
        // only the top layer, y 7, varies.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                for (int y = 0; y < 8; y++) {
                    boolean top = y == 7;
                    // The corner where x and z are both at least 10 is 3 by 3, and the planks
                    // cover the 5 by 5 square where both x and z are within 2 of zero; for example
                    // 11, 7, 11 gets the first branch and 2, 7, -2 gets planks.
                    level.m_46597_(new BlockPos(x, y, z), (top && x >= 10 && z >= 10 ? Blocks.f_49990_
                            : top && Math.abs(x) < 3 && Math.abs(z) < 3 ? ModBlocks.DEAD_OAK_PLANKS.get()
                            : ModBlocks.DEAD_DIRT.get()).m_49966_());
                }
            }
        }
        // A single log stands on the planks at 1, 8, 1.
        level.m_46597_(new BlockPos(1, 8, 1), ModBlocks.DEAD_OAK_LOG.get().m_49966_());
        return level;
    }

    /** A client world, its local player 20 blocks from the water. */
    public static ClientLevel clientWorld() {
        ClientLevel client = world(new ClientLevel());
        // ScreenShakeManager.shakeFrom reads this player to measure distance; at 11.5, 8, -8.5 it
        // stands 20 blocks along z from the water corner's centre column.
        Minecraft.m_91087_().f_91074_ = at(new LocalPlayer(client), 11.5, 8, -8.5);
        return client;
    }

    public static <E extends Entity> E at(E entity, double x, double y, double z) {
        // Sets the position and returns the same entity, so an entity can be made and placed in
        // one expression.
        entity.m_6034_(x, y, z);
        return entity;
    }

    /** A player standing at x, z uses the item on the ground. */
    public static Player useBomb(Level level, Item bomb, double x, double z) {
        // y 8 is just above the world's eight layers.
        Player player = at(new Player(level), x, 8, z);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bomb));
        // Uses the item from the main hand; the test then checks that the hand's stack was used
        // up.
        bomb.m_7203_(level, player, InteractionHand.MAIN_HAND);
        return player;
    }

    /** Ticks the live entities and drops removed ones until done (2000 ticks at most). */
    public static int tickUntil(Level level, Predicate<Level> done) {
        int ticks = 0;
        // done is tested before every tick, so the result is 0 if it already holds, and otherwise
        // the number of ticks run, at most 2000.
        for (; !done.test(level) && ticks < 2000; ticks++) {
            // Works on a copy because a tick can add entities such as debris and trails; entities
            // already removed earlier in the same pass are skipped.
            List.copyOf(level.entities).stream().filter(e -> !e.m_213877_()).forEach(Entity::m_8119_);
            // Removed entities are dropped after each pass, so predicates such as
            // entities.isEmpty() see them gone.
            level.entities.removeIf(Entity::m_213877_);
        }
        return ticks;
    }

    public static <T> List<T> all(Level level, Class<T> type) {
        // The filter uses isInstance, so subclasses match as well: all(level, SmallBomb.class)
        // also returns big bombs.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Posts one client frame's events; returns the pose's move and the camera angles. */
    public static float[] frame() {
        // The tick event is posted before the render and camera events of the same frame.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose));
        // The angles start at zero, so whatever the listeners set is the offset.
        ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0, 0, 0);
        MinecraftForge.EVENT_BUS.post(camera);
        // A new PoseStack starts as the identity, so the last column, m30 to m32, is the
        // translation the render event added.
        var moved = pose.m_85850_().m_252922_();
        return new float[] {moved.m30(), moved.m31(), moved.m32(), camera.getPitch(), camera.getYaw(), camera.getRoll()};
    }

    /** Draws with the renderer ClientEvents registered; returns the blocks and items drawn. */
    @SuppressWarnings("unchecked")
    public static int[] draw(Entity entity) {
        // A fresh context on each call, so its dispatcher and item renderer list only this
        // entity's drawing.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        ((EntityRenderer<Entity>) EntityRenderers.m_174049_(context).get(entity.m_6095_()))
                .m_7392_(entity, 0, 0, new PoseStack(), null, 0xF000F0);
        // Index 0 counts blocks drawn by the dispatcher and index 1 counts items drawn by the item
        // renderer; two-block debris gives 2, 0 and a bomb gives 0, 1.
        return new int[] {context.m_234597_().drawn.size(), context.m_174025_().drawn.size()};
    }
}
