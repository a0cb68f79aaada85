/*
 * Server-to-client message that copies the player's balance into ClientData.balance.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.ClientData;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncBankBalancePacket(double balance) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(balance);
    }

    public static SyncBankBalancePacket decode(FriendlyByteBuf buf) {
        return new SyncBankBalancePacket(buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Assigned on the client main thread, in step with other game work that reads ClientData.
        ctx.get().enqueueWork(() -> ClientData.balance = balance);
    }
}
