// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        /**
         * Runs work at once, unlike Forge, which queues it on the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
