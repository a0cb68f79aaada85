// Stand-in for Minecraft: the overworld.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        this.server = server;
        dimension = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    }
}
