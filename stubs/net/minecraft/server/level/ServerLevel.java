// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        this.server = server;
        // Fixed to the overworld here, whatever level the server has.
        dimension = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    }
}
