// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.server.*;

public class TickEvent {
    public enum Phase { START, END }

    /**
     * Extends neither TickEvent nor Event here, unlike Forge.
     */
    public static class ServerTickEvent {
        public Phase phase;
        MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) { this.phase = phase; this.server = server; }
        public MinecraftServer getServer() { return server; }
    }
}
