// Minecraft stand-in.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void m_5779_(net.minecraft.network.FriendlyByteBuf buffer);
}
