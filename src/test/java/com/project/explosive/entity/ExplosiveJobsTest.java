/*
 * Runs the mod through ExampleGame's helpers. The static block loads the mod once. Before each
 * test the config goes back to NORMAL and any leftover shake is run down, because
 * ScreenShakeManager keeps its state in static fields shared by every test. blast uses a bomb at
 * 0, 0 on a fresh world and ticks until it has gone off; debris builds a two-block
 * MultiBlockEntity with a non-zero centre offset. The tests cover registration, blast results,
 * client particles, trail lifetimes, debris bounces and landing, save and spawn-packet round
 * trips, shake fading and distance, and the renderers.
 */
package com.project.explosive.entity;

import static com.project.explosive.client.ScreenShakeManager.*;
import static com.project.explosive.example.ExampleGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.project.explosive.Config;
import com.project.explosive.block.ModBlocks;
import com.project.explosive.item.ModItems;
import com.project.explosive.particle.ModParticles;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;

class ExplosiveJobsTest {
    static {
        // Static, so the mod loads when the class initialises, before any test runs; load's own
        // flag makes a second call do nothing.
        load();
    }

    /**
     * Map.of gives an immutable map, so debris hands over a HashMap copy; the round-trip test
     * compares against this map.
     */
    static final Map<BlockPos, BlockState> TWO_BLOCKS = Map.of(new BlockPos(-1, 0, 3), ModBlocks.DEAD_DIRT.get().m_49966_(),
            new BlockPos(0, -5, 0), ModBlocks.DEAD_OAK_LOG.get().m_49966_());

    @BeforeEach
    void reset() {
        loadConfig(Config.QualityMode.NORMAL);
        // Each update takes one from remaining, so the loop ends once the last shake has run out.
        while (hasShake()) {
            update();
        }
    }

    /**
     * user is a one-slot array so the caller gets the player back along with the level.
     */
    static Level blast(Item item, Player[] user) {
        user[0] = useBomb(world(new Level(false)), item, 0, 0);
        SmallBomb bomb = all(user[0].m_9236_(), SmallBomb.class).get(0);
        // 107.5 is 7.5, the centre of the top block at y 7 under the player, plus 100.
        assertEquals(107.5, bomb.m_20186_(), "100 above the looked-at block's centre");
        // Stops on the bomb's removal, which is the tick it blasts; the debris and trails are
        // still in the level.
        tickUntil(bomb.m_9236_(), l -> bomb.m_213877_());
        return bomb.m_9236_();
    }

    static MultiBlockEntity debris(Level level) {
        // Placed at y 14, above the top layer at y 7 and the log at y 8, so it falls before it
        // lands.
        MultiBlockEntity debris = at(ModEntities.MULTI_BLOCK.get().m_20615_(level), 0, 14, 0);
        // A non-zero centre offset, so the save and packet test can check that it survives.
        debris.setBlocks(new HashMap<>(TWO_BLOCKS), new BlockPos(1, 0, -1));
        return debris;
    }

    @Test
    void loadingRegistersEveryEntryAndTheConfigLoads() {
        // Key counts in REGISTRIES order: 3 blocks, 5 items, 4 entity types and 6 particle types.
        assertEquals(List.of(3, 5, 4, 6), REGISTRIES.stream().map(r -> r.getKeys().size()).toList());
        loadConfig(Config.QualityMode.POTATO);
        assertEquals(Config.QualityMode.POTATO, Config.qualityMode);
    }

    @Test
    void bombsTearTheBlastOutAsFlyingDebrisTheBigOneMore() {
        Player[] user = new Player[1];
        Level level = blast(ModItems.SMALL_BOMB_ITEM.get(), user);
        // Using the bomb spends the stack in the hand.
        assertEquals(0, user[0].m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        MultiBlockEntity debris = all(level, MultiBlockEntity.class).get(0);
        // A fresh world's block count minus the blasted world's must equal the blocks the debris
        // carries.
        assertEquals(world(new Level(false)).blocks.size() - level.blocks.size(), debris.getBlocks().size());
        assertTrue(debris.m_20184_().f_82480_ > 0.5, "flung upward");
        assertEquals(4, all(level, SmokeTrail.class).size());
        // The explosion's source is the player who used the item, passed on through the bomb's
        // owner.
        assertSame(user[0], level.explosions.get(0).source());
        assertEquals(4.0F, level.explosions.get(0).radius());

        Level big = blast(ModItems.BIG_BOMB_ITEM.get(), user);
        // The bigger radius leaves fewer blocks in the world.
        assertTrue(big.blocks.size() < level.blocks.size());
        assertEquals(8.0F, big.explosions.get(0).radius());
    }

    @Test
    void blastInWaterSplashesAndOnGroundDoesNot() {
        ClientLevel client = clientWorld();
        // At 0.5, 0.5 the bomb lands on the planks, so there is no splash; a type never spawned
        // has no entry at all, hence assertNull.
        client.m_7967_(at(new SmallBomb(client, null), 0.5, 30, 0.5));
        tickUntil(client, l -> l.entities.isEmpty());
        // 30 is SmallBomb's particle count.
        assertEquals(30, client.particles.get(ModParticles.EXPLOSION_SMOKE_PARTICLE.get()).size());
        assertNull(client.particles.get(ModParticles.WATER_SPLASH_PARTICLE.get()));
        // clientWorld set a local player, so shakeFrom started a shake.
        assertTrue(hasShake());

        // Over the water corner, so this blast splashes with the small bomb's 30 particles.
        client.m_7967_(at(new SmallBomb(client, null), 11.5, 30, 11.5));
        tickUntil(client, l -> l.entities.isEmpty());
        assertEquals(30, client.particles.get(ModParticles.WATER_SPLASH_PARTICLE.get()).size());
    }

    @Test
    void smokeTrailSmokesUntilItLandsOrAgesOut() {
        ClientLevel client = clientWorld();
        client.m_7967_(at(ModEntities.SMOKETRAIL.get().m_20615_(client), 0, 12, 0));
        // From y 12 a trail reaches the top layer in under 20 ticks, leaving one smoke particle on
        // each tick it lived.
        int ticks = tickUntil(client, l -> l.entities.isEmpty());
        assertTrue(ticks < 20);
        assertEquals(ticks, client.particles.get(ModParticles.SMOKE_PARTICLE.get()).size());

        client.m_7967_(at(ModEntities.SMOKETRAIL.get().m_20615_(client), 100, 12, 100));
        // At 100, 100 there are no blocks below, so only the age limit ends the trail, after 101
        // ticks.
        assertEquals(101, tickUntil(client, l -> l.entities.isEmpty()));
    }

    @Test
    void debrisBouncesTwiceOrOnceInPotatoThenFallsAsBlocks() {
        for (Config.QualityMode mode : Config.QualityMode.values()) {
            loadConfig(mode);
            Level level = world(new Level(false));
            MultiBlockEntity debris = debris(level);
            level.m_7967_(debris);
            int[] bounces = {0};
            // A bounce is counted on each tick the debris is on the ground yet moving up.
            tickUntil(level, l -> {
                bounces[0] += debris.m_20096_() && debris.m_20184_().f_82480_ > 0 ? 1 : 0;
                return debris.m_213877_();
            });
            // POTATO bounces once and NORMAL twice.
            assertEquals(mode == Config.QualityMode.POTATO ? 1 : 2, bounces[0], mode.name());
            // Both stored blocks end up as falling block entities once the debris is gone.
            assertEquals(2, all(level, FallingBlockEntity.class).size());
        }
        ClientLevel client = clientWorld();
        client.m_7967_(debris(client));
        tickUntil(client, l -> l.entities.isEmpty());
        // On a client level the debris disappears without producing any falling blocks.
        assertEquals(List.of(), all(client, FallingBlockEntity.class));
    }

    @Test
    void debrisKeepsItsBlocksThroughSaveAndSpawnPacket() {
        MultiBlockEntity saved = debris(new Level(false));
        MultiBlockEntity loaded = ModEntities.MULTI_BLOCK.get().m_20615_(saved.m_9236_());
        MultiBlockEntity sent = ModEntities.MULTI_BLOCK.get().m_20615_(saved.m_9236_());
        CompoundTag tag = new CompoundTag();
        // First round trip: the tag written by saved is read by loaded.
        saved.m_7380_(tag);
        loaded.m_7378_(tag);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // Second round trip: the spawn packet's bytes are read back through readSpawnData.
        saved.m_5654_().m_5779_(buffer);
        sent.readSpawnData(buffer);
        for (MultiBlockEntity copy : List.of(loaded, sent)) {
            // Each copy must carry TWO_BLOCKS and the 1, 0, -1 offset.
            assertEquals(TWO_BLOCKS, copy.getBlocks());
            assertEquals(new BlockPos(1, 0, -1), copy.getCenterOffset());
        }
    }

    @Test
    void shakeFadesToNothingAtItsEndAndFallsOffWithDistance() {
        // Strength 1 gives angle offsets within ±2 degrees at the start, so a zero reading is
        // practically ruled out.
        startShake(1.0F, 10);
        assertNotEquals(0.0F, getAngleOffset()[0]);
        // Ten updates take remaining from 10 to 0; currentStrength is then zero, so both offset
        // arrays are all zeros.
        for (int i = 0; i < 10; i++) {
            update();
        }
        assertFalse(hasShake());
        assertArrayEquals(new float[3], getShakeOffset(), 0);
        assertArrayEquals(new float[3], getAngleOffset(), 0);

        clientWorld();
        // Player at 11.5, 8, -8.5 and blast at 11.5, 8, 100 are 108.5 apart: strength 1 / (1 +
        // 108.5/32) ≈ 0.23, so the angles stay within about ±0.46 degrees.
        shakeFrom(11.5, 8, 100, 1.0F, 10);
        for (float turn : getAngleOffset()) {
            assertTrue(Math.abs(turn) < 0.5F, "108.5 blocks away");
        }
    }

    @Test
    void shakeEventsMoveThePoseAndCameraOnlyWhileShaking() {
        clientWorld();
        // Strength 2 over 3 ticks: the first frame moves both the pose and the camera, and by the
        // fourth frame all six values are zero.
        startShake(2.0F, 3);
        float[] shaking = frame();
        assertTrue(shaking[0] != 0 && shaking[3] != 0);
        frame();
        frame();
        assertArrayEquals(new float[6], frame());
    }

    @Test
    void renderersDrawDebrisBlocksAndBombsAsItems() {
        ClientLevel client = clientWorld();
        // Debris draws two blocks and no items, a bomb draws one item, and a smoke trail draws
        // nothing.
        assertArrayEquals(new int[] {2, 0}, draw(debris(client)));
        assertArrayEquals(new int[] {0, 1}, draw(new BigBomb(client, null)));
        assertArrayEquals(new int[] {0, 0}, draw(ModEntities.SMOKETRAIL.get().m_20615_(client)));
    }
}
