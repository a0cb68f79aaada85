// Stand-in for Minecraft.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import net.minecraft.server.level.*;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = MinecraftServer.start(Path.of("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); server.tick(), Thread.sleep(50)) {
            // Lines 'join NAME' and 'as NAME COMMAND' exist only here, not in Minecraft's console.
            while (in.ready() && !(line = in.readLine().trim()).equals("stop")) {
                String[] words = line.split(" ", 3);
                ServerPlayer player = words[0].equals("as") && words.length == 3 ? server.m_6846_().m_11255_(words[1]) : null;
                if (words[0].equals("join") && words.length == 2) server.join(words[1]);
                else if (player != null) server.m_129892_().m_230957_(player.m_20203_(), words[2]);
                else if (!line.isEmpty()) server.m_129892_().m_230957_(server.m_129893_(), line);
            }
        }
        server.stop();
    }
}
