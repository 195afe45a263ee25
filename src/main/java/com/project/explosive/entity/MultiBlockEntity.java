/*
 * Carries a set of block states keyed by offsets from its own position, tumbles through the air,
 * bounces and then hands its blocks back to the world as falling block entities. Each m_8119_ call
 * runs either a lighter or a fuller physics step, depending on Config.qualityMode, and then
 * rebuilds the bounding box from the stored offsets. On its last ground contact,
 * restoreBlocksToWorld looks for a spot where at least 70% of the blocks fit and spawns one
 * falling block per placeable entry. The block map and centerOffset persist through the save tag
 * and reach the client through the spawn data, while rotation and bounce state are kept locally.
 */
package com.project.explosive.entity;

import com.project.explosive.Config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class MultiBlockEntity extends Entity implements IEntityAdditionalSpawnData {

    /**
     * Keys are offsets relative to the entity and values are the states to rebuild. setBlocks
     * replaces the whole map, while the save and spawn readers fill it in place.
     */
    private Map<BlockPos, BlockState> storedBlocks = new HashMap<>();
    /**
     * Added to the entity's block position when the blocks are put back; the bounding box does not
     * use it.
     */
    private BlockPos centerOffset;

    private float rotationYaw;
    private float rotationPitch;
    private float rotationRoll;
    /**
     * Per-tick increments added to the three angles. They are drawn once in the constructor and
     * never change afterwards.
     */
    private float yawSpeed;
    private float pitchSpeed;
    private float rollSpeed;
    /**
     * Simplified physics allows one bounce and full physics allows MAX_BOUNCES. The count is not
     * saved, so a reloaded entity starts again at zero.
     */
    private int bounceCount;
    private static final int MAX_BOUNCES = 2;
    /**
     * Set when ground contact is detected, then either cleared again for a bounce or left set just
     * before the entity ends. It also gates gravity for that tick.
     */
    private boolean hasLanded = false;

    public MultiBlockEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.centerOffset = BlockPos.f_121853_;

        // Initialize rotation properties
        this.yawSpeed = (float)(Math.random() * 20 - 10);
        // Speeds fall in -10..10 (yaw), -7.5..7.5 (pitch) and -6..6 (roll), and start angles in
        // 0..360. None of this is saved or sent, so each side rolls its own values.
        this.pitchSpeed = (float)(Math.random() * 15 - 7.5);
        this.rollSpeed = (float)(Math.random() * 12 - 6);
        this.rotationYaw = (float)(Math.random() * 360);
        this.rotationPitch = (float)(Math.random() * 360);
        this.rotationRoll = (float)(Math.random() * 360);
        this.bounceCount = 0;

        // The map is still empty at this point, so this gives the small 0.1 box; setBlocks or the
        // readers widen it later.
        calculateAndSetBoundingBox();
    }

    /**
     * The caller's map is stored as is, not copied, so later changes to it reach this entity and
     * its bounding box.
     */
    public void setBlocks(Map<BlockPos, BlockState> blocks, BlockPos centerOffset) {
        this.storedBlocks = blocks;
        this.centerOffset = centerOffset;
        calculateAndSetBoundingBox();
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return this.storedBlocks;
    }

    public BlockPos getCenterOffset() {
        return this.centerOffset;
    }

    /**
     * Recomputed from scratch on every call, anchored at the vector returned by m_20182_. With no
     * blocks, a 0.1 cube is used so the box is never zero-sized.
     */
    private void calculateAndSetBoundingBox() {
        if (this.storedBlocks.isEmpty()) {
            this.m_20011_(new AABB(this.m_20182_(), this.m_20182_().m_82520_(0.1, 0.1, 0.1)));
            return;
        }

        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;

        for (BlockPos pos : this.storedBlocks.keySet()) {
            minX = Math.min(minX, pos.m_123341_());
            minY = Math.min(minY, pos.m_123342_());
            minZ = Math.min(minZ, pos.m_123343_());
            maxX = Math.max(maxX, pos.m_123341_());
            maxY = Math.max(maxY, pos.m_123342_());
            maxZ = Math.max(maxZ, pos.m_123343_());
        }

        Vec3 entityPos = this.m_20182_();
        // Each block covers one unit above its offset, which gives the +1.1 on the high side, with
        // 0.1 of margin at both ends. For example, x offsets from -1 to 2 span from x-1.1 to
        // x+3.1, a width of 4.2.
        AABB boundingBox = new AABB(
                entityPos.f_82479_ + minX - 0.1,
                entityPos.f_82480_ + minY - 0.1,
                entityPos.f_82481_ + minZ - 0.1,
                entityPos.f_82479_ + maxX + 1.1,
                entityPos.f_82480_ + maxY + 1.1,
                entityPos.f_82481_ + maxZ + 1.1
        );

        this.m_20011_(boundingBox);
    }

    @Override
    public void m_8119_() {
        // The base tick runs before this class's own physics, and the box is rebuilt last.
        super.m_8119_();

        // Use simplified physics for Potato mode
        if (Config.qualityMode == Config.QualityMode.POTATO) {
            simplifiedPhysics();
        } else {
            fullPhysics();
        }

        // Runs after the move, so the box follows the entity's new position.
        calculateAndSetBoundingBox();
    }

    /**
     * Falling speed settles where v = 0.96(v - 0.03), which is about -0.72 per tick.
     */
    private void simplifiedPhysics() {
        // Simplified physics for Potato mode
        // Slower spinning, lighter gravity and a single bounce

        // Update rotation
        rotationYaw += yawSpeed * 0.7F;
        rotationPitch += pitchSpeed * 0.7F;
        rotationRoll += rollSpeed * 0.7F;

        // Gentle gravity
        if (!this.m_20068_() && !hasLanded) {
            this.m_20256_(this.m_20184_().m_82520_(0, -0.03, 0));
        }

        Vec3 motion = this.m_20184_();
        // Damping below scales this pre-move velocity, not whatever the entity holds after the
        // move.
        this.m_6478_(MoverType.SELF, motion);

        // Damp motion on all axes
        this.m_20256_(motion.m_82542_(0.96, 0.96, 0.96));

        // Landing with ONE simple bounce
        if (this.m_20096_() && !hasLanded) {
            hasLanded = true;

            // The first contact bounces: a y velocity of -0.7 becomes 0.21 upward, and x and z
            // shrink to 20%. The next contact ends the flight.
            if (bounceCount < 1) {
                // Weak bounce: reverse and damp vertical motion
                Vec3 bounceMotion = this.m_20184_().m_82542_(0.2, -0.3, 0.2);
                this.m_20256_(bounceMotion);
                hasLanded = false;
                bounceCount++;
            } else {
                // Drop blocks after one bounce
                restoreBlocksToWorld();
                this.m_146870_();
            }
        }
    }

    /**
     * Falling speed settles where v = 0.98(v - 0.04), which is about -1.96 per tick.
     */
    private void fullPhysics() {
        // Full physics for all modes other than Potato
        // Update rotation
        rotationYaw += yawSpeed;
        rotationPitch += pitchSpeed;
        rotationRoll += rollSpeed;

        // Apply gravity
        if (!this.m_20068_() && !hasLanded) {
            this.m_20256_(this.m_20184_().m_82520_(0, -0.04, 0));
        }

        Vec3 motion = this.m_20184_();
        this.m_6478_(MoverType.SELF, motion);

        // Air resistance
        this.m_20256_(motion.m_82542_(0.98, 0.98, 0.98));

        // Landing bounce logic
        if (this.m_20096_() && !hasLanded) {
            hasLanded = true;

            // Bounce on landing
            if (bounceCount < MAX_BOUNCES) {
                // For example, a damped y of -0.98 becomes 0.392 upward, and x and z keep 30%.
                Vec3 bounceMotion = this.m_20184_().m_82542_(0.3, -0.4, 0.3);
                this.m_20256_(bounceMotion);

                hasLanded = false; // Resume physics for bounce
                bounceCount++;

                // Add some horizontal randomness for fun
                double randomX = (Math.random() - 0.5) * 0.2;
                // This adds up to ±0.1 on x and z after the bounce scaling.
                double randomZ = (Math.random() - 0.5) * 0.2;
                this.m_20256_(this.m_20184_().m_82520_(randomX, 0, randomZ));
            } else {
                // Final landing - restore blocks
                restoreBlocksToWorld();
                this.m_146870_();
            }
        }
    }

    private void restoreBlocksToWorld() {
        // Only the server changes the world.
        if (m_9236_().f_46443_) {
            return;
        }
        // The chosen origin is this block position shifted by centerOffset, and each block offset
        // is then added to it.
        BlockPos origin = this.m_20183_();
        BlockPos actualOrigin = origin.m_121955_(this.centerOffset);

        // Force placement even if there's some overlap
        BlockPos placementPos = findSuitablePlacement(actualOrigin);

        // Place as falling blocks instead of permanent blocks
        for (Map.Entry<BlockPos, BlockState> entry : this.storedBlocks.entrySet()) {
            BlockPos relativePos = entry.getKey();
            // Entries whose own target fails canPlaceBlock are dropped. Because the search only
            // needs 70%, up to 30% of the blocks can be lost.
            BlockPos realPos = placementPos.m_121955_(relativePos);

            if (canPlaceBlock(realPos)) {
                createFallingBlock(realPos, entry.getValue());
            }
        }
    }

    /**
     * Blocks spawn 3 to 7 rows above the checked position, so the position tested by canPlaceBlock
     * is not where the entity appears.
     */
    private void createFallingBlock(BlockPos pos, BlockState state) {
        // Spawn above the position - 3 to 7 blocks up
        BlockPos spawnPos = pos.m_6630_(3 + (int)(Math.random() * 5));

        // Clear the block if it exists
        m_9236_().m_7471_(spawnPos, false);

        // Create falling block entity
        FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(m_9236_(), spawnPos, state);

        // Give it a bit of horizontal momentum so blocks spread out as they fall
        double randomX = (Math.random() - 0.5) * 0.3;
        // x and z fall in -0.15..0.15, and y falls between -0.1 and -0.3.
        double randomZ = (Math.random() - 0.5) * 0.3;
        double verticalVelocity = -0.1 - Math.random() * 0.2; // Start falling with some speed

        fallingBlock.m_20256_(new Vec3(randomX, verticalVelocity, randomZ));

        // Random yaw
        fallingBlock.m_146922_((float)(Math.random() * 360));

        fallingBlock.f_31943_ = false;
    }

    /**
     * If the ideal spot passes, it is used without any search; an empty block map always passes.
     */
    private BlockPos findSuitablePlacement(BlockPos idealPos) {
        // First try the ideal position
        if (hasEnoughSpace(idealPos)) {
            return idealPos;
        }

        // Try nearby positions - with more lenient criteria
        for (int dx = -3; dx <= 3; dx++) {
            // This covers 7×7×7 = 343 offsets in dx, then dy, then dz order. The first match wins,
            // so lower dx values are preferred.
            for (int dy = -1; dy <= 5; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    BlockPos testPos = idealPos.m_7918_(dx, dy, dz);
                    if (hasEnoughSpace(testPos)) {
                        return testPos;
                    }
                }
            }
        }

        // If no ideal spot found, just use the ideal position anyway
        // Physics will figure out how to handle the collision
        return idealPos;
    }

    private boolean hasEnoughSpace(BlockPos centerPos) {
        int checkedBlocks = 0;
        // The test is a fraction of the entries: 10 blocks need 7 free, and 3 blocks need 2.1, so
        // all 3 must be free.
        int freeBlocks = 0;

        // Check space for at least 70% of the structure (more lenient)
        for (Map.Entry<BlockPos, BlockState> entry : this.storedBlocks.entrySet()) {
            BlockPos relativePos = entry.getKey();
            BlockPos testPos = centerPos.m_121955_(relativePos);
            checkedBlocks++;

            if (canPlaceBlock(testPos)) {
                freeBlocks++;
            }
        }

        // Need at least 70% of blocks to have space
        return freeBlocks >= checkedBlocks * 0.7;
    }

    /**
     * Negative hardness fails the middle clause, though either of the other clauses can still
     * allow the position.
     */
    private boolean canPlaceBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        float hardness = state.m_60800_(m_9236_(), pos);
        // Allow placement if block is air, easily broken, or not solid
        return state.m_60795_() ||
                (hardness >= 0 && hardness < 0.5F) ||
                !state.m_60838_(m_9236_(), pos);
    }

    // Public getters for rotation in renderer
    public float getRotationYaw() {
        return rotationYaw;
    }

    public float getRotationPitch() {
        return rotationPitch;
    }

    public float getRotationRoll() {
        return rotationRoll;
    }

    /**
     * No synched data is registered, so rotation and bounce state are never sent to clients.
     */
    @Override
    protected void m_8097_() {
        // No data to define
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // The existing map is cleared and refilled in place, not replaced.
        ListTag blocksList = tag.m_128437_("Blocks", 10);
        this.storedBlocks.clear();
        for (int i = 0; i < blocksList.size(); i++) {
            CompoundTag blockTag = blocksList.m_128728_(i);
            // Each position comes from a packed long written by m_7380_.
            BlockPos pos = BlockPos.m_122022_(blockTag.m_128454_("Pos"));
            BlockState state = Block.f_49791_.m_7942_(blockTag.m_128451_("State"));
            // Ids that map to null are skipped, so the loaded map can be smaller than the list.
            if (state != null) {
                this.storedBlocks.put(pos, state);
            }
        }
        // An old tag without CenterOffset falls back to the same default the constructor uses.
        if (tag.m_128441_("CenterOffset")) {
            this.centerOffset = BlockPos.m_122022_(tag.m_128454_("CenterOffset"));
        } else {
            this.centerOffset = BlockPos.f_121853_;
        }
        calculateAndSetBoundingBox();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        ListTag blocksList = new ListTag();
        for (Map.Entry<BlockPos, BlockState> entry : this.storedBlocks.entrySet()) {
            CompoundTag blockTag = new CompoundTag();
            // This mirrors m_7378_: the position is stored as a long and the state as its id in
            // Block.f_49791_.
            blockTag.m_128356_("Pos", entry.getKey().m_121878_());
            blockTag.m_128405_("State", Block.f_49791_.m_7447_(entry.getValue()));
            blocksList.add(blockTag);
        }
        tag.m_128365_("Blocks", blocksList);
        tag.m_128356_("CenterOffset", this.centerOffset.m_121878_());
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // The write order must match readSpawnData exactly: count, then position and id pairs,
        // then centerOffset.
        buffer.writeInt(this.storedBlocks.size());
        for (Map.Entry<BlockPos, BlockState> entry : this.storedBlocks.entrySet()) {
            buffer.m_130064_(entry.getKey());
            buffer.writeInt(Block.f_49791_.m_7447_(entry.getValue()));
        }
        buffer.m_130064_(this.centerOffset);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        // Adds entries without clearing the map. Entries with a null state still consume both
        // fields, so the reads after them stay aligned.
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            BlockPos pos = buffer.m_130135_();
            BlockState state = Block.f_49791_.m_7942_(buffer.readInt());
            if (state != null) {
                this.storedBlocks.put(pos, state);
            }
        }
        this.centerOffset = buffer.m_130135_();
        calculateAndSetBoundingBox();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawn packet is what makes writeSpawnData and readSpawnData run.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
