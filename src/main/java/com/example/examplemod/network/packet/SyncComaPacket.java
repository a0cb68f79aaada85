/*
 * Server-to-client message that sets ClientData.coma to the server's coma flag for this player.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.ClientData;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncComaPacket(boolean coma) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(coma);
    }

    public static SyncComaPacket decode(FriendlyByteBuf buf) {
        return new SyncComaPacket(buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Assigned on the client main thread, in step with other game work that reads ClientData.
        ctx.get().enqueueWork(() -> ClientData.coma = coma);
    }
}
