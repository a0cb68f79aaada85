/*
 * Stores a player's job in JobManager, then sends the stored job id to that player's client in a
 * SyncJobPacket, so the client follows each change.
 */
package com.example.examplemod.server;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.SyncJobPacket;
import net.minecraft.server.level.ServerPlayer;

public class JobService {
    public static void setJob(ServerPlayer player, PlayerJob job, boolean boss) {
        JobManager.setJob(player.m_20148_(), job, boss);
        syncJob(player);
    }

    public static void syncJob(ServerPlayer player) {
        // Reads the job back from JobManager rather than taking an argument, so a player with no
        // entry is sent none.
        NetworkHandler.sendToPlayer(player, new SyncJobPacket(JobManager.getJob(player.m_20148_()).getId()));
    }
}
