/*
 * Server-to-client signal with no payload that opens the character creation screen.
 */
package com.example.examplemod.network.packet;

import com.example.examplemod.client.CharacterCreationScreen;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record OpenCharacterCreationPacket() {
    /**
     * Nothing is written; the packet id alone carries the meaning.
     */
    public void encode(FriendlyByteBuf buf) {
    }

    public static OpenCharacterCreationPacket decode(FriendlyByteBuf buf) {
        // Returns a fresh instance, since there are no fields to read.
        return new OpenCharacterCreationPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91152_(new CharacterCreationScreen()));
    }
}
