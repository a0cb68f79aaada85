/*
 * Tracks which players have an open Geldpresser request. On approval it removes the request and
 * gives the player one Geldpresser item.
 */
package com.example.examplemod.server;

import com.example.examplemod.ExampleMod;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class BankTerminalManager {
    /**
     * Pending requests by player UUID, held only in this set; nothing in this class writes it to a
     * file.
     */
    private static final Set<UUID> requests = new HashSet<>();

    public static void handleGeldpresserRequest(ServerPlayer player) {
        // add returns false for a UUID already present, so a repeated request gets the
        // still-pending message instead of a second entry.
        boolean filed = requests.add(player.m_20148_());
        player.m_213846_(Component.m_237113_(filed ? "§aGeldpresser-Antrag eingereicht." : "§eDein Antrag wird noch geprüft."));
    }

    public static boolean approve(ServerPlayer player) {
        // remove returns false when no request was open, and then no item is given.
        if (!requests.remove(player.m_20148_())) return false;
        player.m_150109_().m_36054_(new ItemStack(ExampleMod.GELDPRESSER_ITEM.get()));
        player.m_213846_(Component.m_237113_("§aGeldpresser-Antrag genehmigt!"));
        return true;
    }
}
