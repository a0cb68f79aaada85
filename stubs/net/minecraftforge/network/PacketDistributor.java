// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.server.level.*;

public class PacketDistributor {
    public static PacketDistributor PLAYER = new PacketDistributor();

    /**
     * Returns the player itself, not a Forge PacketTarget.
     */
    public ServerPlayer with(Supplier<ServerPlayer> player) { return player.get(); }
}
