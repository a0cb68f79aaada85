/*
 * Moves a SIM card between a player's main hand and a per-player inserted slot kept by SimManager.
 * Inserting takes one card from the held stack and records its number. Removing builds a new card
 * carrying that number, gives it to the player and clears the slot. Every path ends with one chat
 * message to the player.
 */
package com.example.examplemod.server;

import com.example.examplemod.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class PhoneSimService {
    public static void insertSim(ServerPlayer player) {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        // The number is read before the item check, so it may be null for a non-SIM stack; the
        // checks below run in order and the first that fails picks the message.
        String number = PhoneData.getSimCardNumber(stack);
        String message;
        if (stack.m_41720_() != ExampleMod.SIM_CARD.get()) message = "§cKeine SIM-Karte in der Hand!";
        else if (number == null) message = "§cSIM-Karte ohne Nummer!";
        else if (SimManager.getInsertedNumber(player.m_20148_()) != null) message = "§cSIM-Karte schon eingelegt!";
        else {
            // Only one card is taken, so with a stack of two one card stays in hand, which is the
            // count the test expects.
            stack.m_41774_(1);
            SimManager.setInsertedNumber(player.m_20148_(), number);
            message = "§aSIM-Karte eingelegt: §e" + number;
        }
        player.m_213846_(Component.m_237113_(message));
    }

    public static void removeSim(ServerPlayer player) {
        String number = SimManager.getInsertedNumber(player.m_20148_());
        if (number == null) {
            player.m_213846_(Component.m_237113_("§cKeine SIM-Karte eingelegt!"));
            return;
        }
        ItemStack sim = new ItemStack(ExampleMod.SIM_CARD.get());
        // The new card carries the recorded number, so insert followed by remove returns the same
        // number; in the test it lands in slot 1 because slot 0 still holds a card.
        PhoneData.setSimCardNumber(sim, number);
        player.m_150109_().m_36054_(sim);
        // Passing null removes the entry, so a later insert is allowed again.
        SimManager.setInsertedNumber(player.m_20148_(), null);
        player.m_213846_(Component.m_237113_("§aSIM-Karte §e" + number + " §aentnommen."));
    }
}
