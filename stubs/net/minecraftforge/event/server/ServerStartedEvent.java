// Stand-in for Forge.
package net.minecraftforge.event.server;

import net.minecraft.server.*;

public record ServerStartedEvent(MinecraftServer getServer) {
}
