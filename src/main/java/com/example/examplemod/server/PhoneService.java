/*
 * Sends a player's current balance from EconomyService to that player's client in a
 * SyncBankBalancePacket.
 */
package com.example.examplemod.server;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.SyncBankBalancePacket;
import net.minecraft.server.level.ServerPlayer;

public class PhoneService {
    public static void syncBankBalance(ServerPlayer player) {
        NetworkHandler.sendToPlayer(player, new SyncBankBalancePacket(EconomyService.getBalance(player)));
    }
}
