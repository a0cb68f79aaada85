/*
 * Server-to-client message that carries a cashier position and the list of company names to choose
 * from, and opens the setup screen with them.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.CashierSetupScreen;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record OpenCashierSetupPacket(BlockPos pos, List<String> companies) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        // The count is written before the names so decode knows how many strings to read.
        buf.writeInt(companies.size());
        companies.forEach(buf::m_130070_);
    }

    public static OpenCashierSetupPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        List<String> companies = new ArrayList<>();
        // Counts down from the written count. A count of 0 yields an empty list and reads no
        // strings.
        for (int i = buf.readInt(); i > 0; i--) {
            companies.add(buf.m_130277_());
        }
        return new OpenCashierSetupPacket(pos, companies);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(new CashierSetupScreen(pos, companies)));
    }
}
