// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public List<String> messages = new ArrayList<>();
    public int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); }
    public boolean m_20310_(int level) { return permissionLevel >= level; }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(m_20194_(), this, permissionLevel); }

    /**
     * Records and prints instead of sending to the client.
     */
    public void m_213846_(Component message) {
        messages.add(message.getString());
        System.out.println("[" + m_6302_() + "] " + message.getString().replaceAll("§.", ""));
    }
}
