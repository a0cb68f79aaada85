/*
 * Client-to-server request that links the cashier at a position to a company by name.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.server.*;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record CashierSetupPacket(BlockPos pos, String company) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(company);
    }

    public static CashierSetupPacket decode(FriendlyByteBuf buf) {
        return new CashierSetupPacket(buf.m_130135_(), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A name not found among the companies leaves any existing link untouched and only
            // sends an error message.
            boolean exists = CompanyManager.getCompany(company) != null;
            // The key combines the dimension string with the position, so the same coordinates in
            // two dimensions hold separate links. A new link replaces an old one.
            if (exists) CashierManager.setCompany(pos, player.m_9236_().m_46472_().m_135782_().toString(), company);
            player.m_213846_(Component.m_237113_(exists ? "§aKasse mit §e" + company + " §averknüpft." : "§cDiese Firma gibt es nicht!"));
        });
    }
}
