// Forge stand-in.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(net.minecraft.world.entity.Entity entity) {
        // Holds only the extra spawn data, while Forge's packet also sends type and position.
        return buffer -> {
            if (entity instanceof net.minecraftforge.entity.IEntityAdditionalSpawnData data) data.writeSpawnData(buffer);
        };
    }
}
