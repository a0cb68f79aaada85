/*
 * Server-to-client message that opens the payment screen for a cashier, with the company name used
 * in the screen title.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.CashierPaymentScreen;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record OpenCashierPaymentPacket(BlockPos pos, String company) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(company);
    }

    public static OpenCashierPaymentPacket decode(FriendlyByteBuf buf) {
        return new OpenCashierPaymentPacket(buf.m_130135_(), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued so the screen opens on the client's main thread rather than the network thread.
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(new CashierPaymentScreen(pos, company)));
    }
}
