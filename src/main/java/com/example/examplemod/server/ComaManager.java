/*
 * Sets, reads and enforces a player's coma in the player's persistent data, and pushes each change
 * to that player's client. setComa writes the state and sends a SyncComaPacket. checkComaState,
 * whenever it is called, ends a coma that has lasted long enough by calling m_6074_ on the player.
 */
package com.example.examplemod.server;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.SyncComaPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

// The coma lives in the player's data: the flag, the cause and the server tick it began.
public class ComaManager {
    private static final String COMA = "dorf4mod_coma";
    private static final String CAUSE = "dorf4mod_coma_cause";
    private static final String SINCE = "dorf4mod_coma_since";

    public static boolean isInComa(ServerPlayer player) {
        return player.getPersistentData().m_128471_(COMA);
    }

    public static String getCause(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(CAUSE) ? data.m_128461_(CAUSE) : null;
    }

    public static void setComa(ServerPlayer player, boolean coma, String cause) {
        CompoundTag data = player.getPersistentData();
        // The cause is cleared first so that leaving a coma drops it. The start tick stays behind
        // but is only read while the flag is set.
        data.m_128473_(CAUSE);
        data.m_128379_(COMA, coma);
        if (coma) {
            data.m_128359_(CAUSE, cause);
            data.m_128405_(SINCE, player.m_20194_().m_129921_());
        }
        syncComaStatus(player);
    }

    public static void syncComaStatus(ServerPlayer player) {
        NetworkHandler.sendToPlayer(player, new SyncComaPacket(isInComa(player)));
    }

    public static void checkComaState(ServerPlayer player) {
        // Triggers once 6000 ticks have passed since the stored start and m_21223_ is above zero.
        // A coma begun at tick 1000 ends on the first check at tick 7000 or later.
        if (isInComa(player) && player.m_21223_() > 0 && player.m_20194_().m_129921_() - player.getPersistentData().m_128451_(SINCE) >= 6000) {
            player.m_6074_();
        }
    }
}
