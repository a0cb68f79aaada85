// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.common.*;

public class MinecraftServer {
    static boolean modsLoaded;
    Path worldDir;
    ServerLevel overworld = new ServerLevel(this);
    PlayerList playerList = new PlayerList(new ArrayList<>(), new ArrayList<>());
    Commands commands = new Commands(new CommandDispatcher<>());
    List<TickTask> tasks = new ArrayList<>();
    public List<String> consoleMessages = new ArrayList<>();
    int tickCount;

    MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public static MinecraftServer start(Path worldDir) throws Exception {
        if (!modsLoaded) loadMods();
        MinecraftServer server = new MinecraftServer(worldDir);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    /**
     * Finds mods by scanning compiled classes beside META-INF/mods.toml, unlike Forge's loader,
     * and merges each mod's en_us.json into Component.LANGUAGE.
     */
    static void loadMods() throws Exception {
        modsLoaded = true;
        Path root = Path.of(MinecraftServer.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                type.getConstructor().newInstance();
                Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + mod.value() + "/lang/en_us.json")), Map.class));
            }
        }
    }

    public ServerPlayer join(String name) {
        // No login handshake, unlike Minecraft; the player is added at once.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
        playerList.profiles().add(profile);
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Tasks run only once their tick is reached; Minecraft may run them earlier with spare
        // time.
        List<TickTask> due = tasks.stream().filter(t -> t.m_136254_() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(t -> t.runnable().run());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * Only posts the stopping event; Minecraft also saves worlds and players.
     */
    public void stop() { MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent()); }

    public void console(Component message) {
        consoleMessages.add(message.getString());
        System.out.println("[Server] " + message.getString().replaceAll("§.", ""));
    }

    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id()); }
    public PlayerList m_6846_() { return playerList; }
    public PlayerList m_129927_() { return playerList; }
    public Commands m_129892_() { return commands; }
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, null, 4); }
    public int m_129921_() { return tickCount; }
    public void m_6937_(TickTask task) { tasks.add(task); }
}
