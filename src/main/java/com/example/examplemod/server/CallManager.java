/*
 * Keeps caller-to-callee UUID pairs. Each time tick runs, it drops every pair where either UUID
 * resolves to null via m_11259_.
 */
package com.example.examplemod.server;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class CallManager {
    private static final Map<UUID, UUID> calls = new HashMap<>();

    public static void tick(MinecraftServer server) {
        calls.entrySet().removeIf(call -> server.m_6846_().m_11259_(call.getKey()) == null || server.m_6846_().m_11259_(call.getValue()) == null);
    }
}
