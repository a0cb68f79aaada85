/*
 * Server-to-client message that sets ClientData.job to the job name sent by the server.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.ClientData;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncJobPacket(String job) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(job);
    }

    public static SyncJobPacket decode(FriendlyByteBuf buf) {
        return new SyncJobPacket(buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Assigned on the client main thread, in step with other game work that reads ClientData.
        ctx.get().enqueueWork(() -> ClientData.job = job);
    }
}
