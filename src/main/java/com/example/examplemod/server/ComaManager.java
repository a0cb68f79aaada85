package com.example.examplemod.server;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.SyncComaPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

// The coma lives in the player's data: the flag, the cause and the server tick it began.
public class ComaManager {
    private static final String COMA = "dorf4mod_coma";
    private static final String CAUSE = "dorf4mod_coma_cause";
    private static final String SINCE = "dorf4mod_coma_since";
    private static final int DEATH_TICKS = 6000;

    public static boolean isInComa(ServerPlayer player) {
        return player.getPersistentData().m_128471_(COMA);
    }

    public static String getCause(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(CAUSE) ? data.m_128461_(CAUSE) : null;
    }

    public static void setComa(ServerPlayer player, boolean coma, String cause) {
        CompoundTag data = player.getPersistentData();
        if (coma) {
            data.m_128379_(COMA, true);
            data.m_128359_(CAUSE, cause);
            data.m_128405_(SINCE, player.m_20194_().m_129921_());
            player.m_213846_(Component.m_237113_("§cDu bist bewusstlos! Ein Rettungsdienst kann dich behandeln."));
        } else {
            data.m_128473_(COMA);
            data.m_128473_(CAUSE);
            data.m_128473_(SINCE);
        }
        syncComaStatus(player);
    }

    public static void syncComaStatus(ServerPlayer player) {
        NetworkHandler.sendToPlayer(player, new SyncComaPacket(isInComa(player)));
    }

    // Without treatment an unconscious player dies after 5 minutes.
    public static void checkComaState(ServerPlayer player) {
        if (isInComa(player) && player.m_21223_() > 0
                && player.m_20194_().m_129921_() - player.getPersistentData().m_128451_(SINCE) >= DEATH_TICKS) {
            player.m_6074_();
        }
    }
}
