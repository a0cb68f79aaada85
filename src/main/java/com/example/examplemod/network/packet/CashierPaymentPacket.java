/*
 * Client-to-server payment request carrying the cashier position and the amount. On the server it
 * finds the company linked to that cashier, checks the amount against the sender's balance, then
 * moves the money from the player to the company.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.server.*;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record CashierPaymentPacket(BlockPos pos, double amount) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeDouble(amount);
    }

    public static CashierPaymentPacket decode(FriendlyByteBuf buf) {
        // Reads in the same order encode writes: position first, then the double.
        return new CashierPaymentPacket(buf.m_130135_(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Work is queued onto the main server thread because it touches player data and shared
        // maps.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            CompanyManager.Company company = CompanyManager.getCompany(CashierManager.getCompany(pos, player.m_9236_().m_46472_().m_135782_().toString()));
            // Written as a negated range so that NaN also fails. With a balance of 50, amounts 50
            // and 0.01 pass, while 0, 50.01 and NaN are rejected.
            if (company == null || !(amount > 0 && amount <= EconomyService.getBalance(player))) {
                player.m_213846_(Component.m_237113_("§cZahlung abgelehnt!"));
                return;
            }
            EconomyService.addBalance(player, -amount);
            // Only the in-memory company changes here; it reaches disk when CompanyManager writes
            // its file.
            company.balance += amount;
            player.m_213846_(Component.m_237113_("§e" + EconomyService.formatBalance(amount) + " §aan §e" + company.name + " §abezahlt."));
        });
    }
}
