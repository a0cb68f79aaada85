/*
 * Owns the single mod channel. register gives each of the nine packet types a numeric id together
 * with its encode, decode and handle methods, and the two send helpers route a message either to
 * one player or to the server. Both sides must run register in the same order, because ids come
 * from that order and a mismatch would decode bytes as the wrong packet.
 */
package com.example.examplemod.network;

import com.example.examplemod.network.packet.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Protocol version "1" is sent, and both predicates accept only "1" from the other side, so a
     * client and server with different versions will not share the channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("dorf4mod", "main"), () -> "1", "1"::equals, "1"::equals);

    public static void register() {
        // Ids run from 0 to 8 in the listed order. Adding a packet at the end keeps existing ids;
        // inserting one shifts all later ones.
        int id = 0;
        CHANNEL.registerMessage(id++, SyncJobPacket.class, SyncJobPacket::encode, SyncJobPacket::decode, SyncJobPacket::handle);
        CHANNEL.registerMessage(id++, SyncBankBalancePacket.class, SyncBankBalancePacket::encode, SyncBankBalancePacket::decode, SyncBankBalancePacket::handle);
        CHANNEL.registerMessage(id++, SyncComaPacket.class, SyncComaPacket::encode, SyncComaPacket::decode, SyncComaPacket::handle);
        CHANNEL.registerMessage(id++, OpenCharacterCreationPacket.class, OpenCharacterCreationPacket::encode, OpenCharacterCreationPacket::decode, OpenCharacterCreationPacket::handle);
        CHANNEL.registerMessage(id++, OpenCashierSetupPacket.class, OpenCashierSetupPacket::encode, OpenCashierSetupPacket::decode, OpenCashierSetupPacket::handle);
        CHANNEL.registerMessage(id++, OpenCashierPaymentPacket.class, OpenCashierPaymentPacket::encode, OpenCashierPaymentPacket::decode, OpenCashierPaymentPacket::handle);
        CHANNEL.registerMessage(id++, CreateCharacterPacket.class, CreateCharacterPacket::encode, CreateCharacterPacket::decode, CreateCharacterPacket::handle);
        CHANNEL.registerMessage(id++, CashierSetupPacket.class, CashierSetupPacket::encode, CashierSetupPacket::decode, CashierSetupPacket::handle);
        CHANNEL.registerMessage(id++, CashierPaymentPacket.class, CashierPaymentPacket::encode, CashierPaymentPacket::decode, CashierPaymentPacket::handle);
    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        // Sends only to the given player, whom the distributor reads from the supplier.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
