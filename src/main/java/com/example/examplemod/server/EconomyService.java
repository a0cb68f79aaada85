/*
 * Keeps each player's balance as a double in their persisted data. Every change pushes the new
 * value to the client through PhoneService.
 */
package com.example.examplemod.server;

import java.util.Locale;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

// The balance lives in the player's persisted data, which the server keeps across respawns.
public class EconomyService {
    private static final String BALANCE = "dorf4mod_balance";

    public static void init() {
    }

    public static double getBalance(ServerPlayer player) {
        return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128459_(BALANCE);
    }

    public static void addBalance(ServerPlayer player, double amount) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128347_(BALANCE, persisted.m_128459_(BALANCE) + amount);
        // Putting the compound back under the same key makes sure the stored entry holds the new
        // balance, whatever the lookup above returned.
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        PhoneService.syncBankBalance(player);
    }

    public static String formatBalance(double balance) {
        // German grouping and decimal comma: 1234.5 becomes "1.234,50 €".
        return String.format(Locale.GERMANY, "%,.2f €", balance);
    }
}
