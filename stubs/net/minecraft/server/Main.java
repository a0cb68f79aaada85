// Stand-in for Minecraft: the server console start.
package net.minecraft.server;

import java.io.*;
import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = MinecraftServer.start(Path.of("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            long next = System.currentTimeMillis() + 50;
            while (in.ready()) {
                String line = in.readLine().trim();
                String[] words = line.split(" ", 3);
                ServerPlayer player = words.length == 3 && words[0].equals("as") ? server.m_6846_().m_11255_(words[1]) : null;
                if (line.equals("stop")) {
                    server.stop();
                    return;
                } else if (words[0].equals("join") && words.length == 2) {
                    server.join(words[1]);
                } else if (player != null) {
                    server.m_129892_().m_230957_(player.m_20203_(), words[2]);
                } else if (!line.isEmpty()) {
                    server.m_129892_().m_230957_(server.m_129893_(), line);
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}
