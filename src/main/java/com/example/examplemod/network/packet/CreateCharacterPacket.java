/*
 * Client-to-server request that creates the sender's character from a first name, last name and
 * age.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.server.*;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record CreateCharacterPacket(String vorname, String nachname, int alter) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(vorname);
        buf.m_130070_(nachname);
        buf.writeInt(alter);
    }

    public static CreateCharacterPacket decode(FriendlyByteBuf buf) {
        // Decodes in the order encode wrote: first name, last name, then age.
        return new CreateCharacterPacket(buf.m_130277_(), buf.m_130277_(), buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            UUID uuid = player.m_20148_();
            // Refuses a second character for the same UUID, and names that are empty or only
            // whitespace.
            if (CharacterManager.hasCharacter(uuid) || vorname.isBlank() || nachname.isBlank()) {
                player.m_213846_(Component.m_237113_("§cCharakter konnte nicht erstellt werden!"));
                return;
            }
            // Names are stored trimmed, so " X " is saved as "X".
            CharacterManager.setCharacter(uuid, vorname.trim(), nachname.trim(), alter);
            // An IBAN is created only when none exists, so a player whose character was deleted
            // and recreated keeps the earlier IBAN.
            if (IbanManager.getIban(uuid) == null) IbanManager.createIban(uuid);
            // Reads the character back from the manager, so the greeting shows the trimmed names.
            player.m_213846_(Component.m_237113_("§aWillkommen, §e" + CharacterManager.getCharacter(uuid).getFullName() + "§a! Deine IBAN: §e" + IbanManager.getIban(uuid)));
        });
    }
}
