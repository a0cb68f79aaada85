// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.server.level.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Carries only the player here; Forge's event also holds the message.
 */
public class ServerChatEvent extends Event {
    ServerPlayer player;

    public ServerChatEvent(ServerPlayer player) { this.player = player; }
    public ServerPlayer getPlayer() { return player; }
}
