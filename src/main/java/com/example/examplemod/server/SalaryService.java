/*
 * Only stores the server passed to init in a static field.
 */
package com.example.examplemod.server;

import net.minecraft.server.MinecraftServer;

public class SalaryService {
    private static MinecraftServer server;

    public static void init(MinecraftServer minecraftServer) {
        server = minecraftServer;
    }
}
