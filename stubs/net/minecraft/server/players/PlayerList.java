// Stand-in for Minecraft.
package net.minecraft.server.players;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.server.level.*;

public record PlayerList(List<ServerPlayer> m_11314_, List<GameProfile> profiles) {
    public ServerPlayer m_11259_(UUID uuid) { return m_11314_.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }
    public ServerPlayer m_11255_(String name) { return m_11314_.stream().filter(p -> p.m_6302_().equalsIgnoreCase(name)).findFirst().orElse(null); }
    public Optional<GameProfile> m_11002_(UUID uuid) { return profiles.stream().filter(p -> p.getId().equals(uuid)).findFirst(); }
    public Optional<GameProfile> m_10996_(String name) { return profiles.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst(); }
}
