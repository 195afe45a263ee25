// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public void writeInt(int v) { source.writeInt(v); }
    public int readInt() { return source.readInt(); }
    public void m_130064_(BlockPos pos) { source.writeLong(pos.m_121878_()); }
    public BlockPos m_130135_() { return BlockPos.m_122022_(source.readLong()); }
}
